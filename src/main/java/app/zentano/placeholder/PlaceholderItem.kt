/*
 * Placeholder list item; every PlaceholderItem counts as the same item, and its content never
 * reports a change.
 */
package app.zentano.placeholder

import app.adapter.ListItem

class PlaceholderItem : androidx.databinding.BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is PlaceholderItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
