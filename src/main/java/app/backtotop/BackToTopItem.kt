package app.backtotop

import app.adapter.ListItem
import base.list.BaseListItem

class BackToTopItem(val scrollToTopFunc: () -> Unit) : BaseListItem(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
