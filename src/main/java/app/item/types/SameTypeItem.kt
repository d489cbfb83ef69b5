/*
 * List entry that matches any other instance of its own type and always reports equal contents.
 */
package app.item.types

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class SameTypeItem : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is SameTypeItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

}
