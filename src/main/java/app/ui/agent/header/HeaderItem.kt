package app.ui.agent.header

import app.adapter.ListItem
import r0.k.a

class HeaderItem : a() {
    override fun areContentsTheSame(other: ListItem) = true

    override fun areItemsTheSame(item: ListItem) = item == this
}
