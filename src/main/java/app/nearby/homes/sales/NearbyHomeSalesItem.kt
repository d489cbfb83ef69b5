package app.nearby.homes.sales

import app.adapter.ListItem
import r0.k.a

class NearbyHomeSalesItem : a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
