package app.cyrilix.item

import app.adapter.ListItem

class EmptyItem : r0.k.a(), ListItem {

    override fun areItemsTheSame(item: ListItem) = item is EmptyItem

    override fun areContentsTheSame(item: ListItem) = true

}
