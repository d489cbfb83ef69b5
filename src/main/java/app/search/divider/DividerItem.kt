package app.search.divider

import app.adapter.ListItem

class DividerItem() : r0.k.a(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
