package app.refinance.header

import app.adapter.ListItem

class HeaderItem : r0.k.a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is HeaderItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
