package app.ui.number

import app.adapter.ListItem

class NumberTextItem(val value: Int) : r0.k.a(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return (item is NumberTextItem && item.value == value)
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
