package app.ui.number

import app.adapter.ListItem

class TextItem(val text: String, val count: Int? = 0) : r0.k.a(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return (item is TextItem && item.count == count)
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
