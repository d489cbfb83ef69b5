package app.item.types

import app.adapter.ListItem

class SameTypeItem : r0.k.a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is SameTypeItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

}
