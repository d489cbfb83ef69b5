package app.refinance.footer

import app.adapter.ListItem

class FooterItem : r0.k.a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
