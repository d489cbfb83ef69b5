/*
 * Placeholder list item; any two EmptyItems count as the same item with equal contents.
 */
package app.cyrilix.item

import app.adapter.ListItem

class EmptyItem : androidx.databinding.BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem) = item is EmptyItem

    override fun areContentsTheSame(item: ListItem) = true

}
