/*
 * Data-free divider list entry whose contents always compare equal; areItemsTheSame matches only
 * this same instance, since with no equals override == is a reference check.
 */
package app.search.divider

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class DividerItem() : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
