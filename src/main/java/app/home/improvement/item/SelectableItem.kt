package app.home.improvement.item

import app.adapter.ListItem

class SelectableItem : r0.k.a(), ListItem {

    var position = 0

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
