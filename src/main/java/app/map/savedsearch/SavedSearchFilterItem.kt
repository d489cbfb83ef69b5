/*
 * List row holding one filter summary text. Rows match when their texts are equal, and matching
 * rows are always treated as unchanged.
 */
package app.map.savedsearch

import app.adapter.ListItem

class SavedSearchFilterItem(val filterText: String) : androidx.databinding.BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean = when (item) {
        is SavedSearchFilterItem -> item.filterText == this.filterText
        else -> false
    }

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
