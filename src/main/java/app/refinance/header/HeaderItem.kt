/*
 * List item for the refinance header; any HeaderItem counts as the same item, and its content
 * never reports a change.
 */
package app.refinance.header

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class HeaderItem : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is HeaderItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
