/*
 * Marker row for the nearby home sales section; it matches only itself and never reports changed
 * contents.
 */
package app.nearby.homes.sales

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class NearbyHomeSalesItem : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
