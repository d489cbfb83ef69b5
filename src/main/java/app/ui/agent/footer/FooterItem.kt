package app.ui.agent.footer

import app.adapter.ListItem
import r0.k.a

class FooterItem : a() {
    override fun areContentsTheSame(other: ListItem) = true

    override fun areItemsTheSame(item: ListItem) = item == this
}
