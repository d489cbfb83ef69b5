/*
 * A placeholder list item. Any two instances count as the same item with the same contents, so a
 * diff never rebinds it.
 */
package app.homeowner.reduceinterest.items

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class ReduceInterestEmptyItem : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is ReduceInterestEmptyItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
