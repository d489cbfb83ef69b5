package app.ui.grabber

import app.adapter.ListItem

class GrabberItem(val type: Int = 1) : r0.k.a(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is GrabberItem && item.type == type
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
