package app.search.list

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import org.koin.core.KoinComponent

class SelectableListItem : BaseObservable(), ListItem, KoinComponent {
    lateinit var selectedIds: List<Long>
    override fun areItemsTheSame(item: ListItem): Boolean {
        // Any two instances count as the same item.
        return (item is SelectableListItem)
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // Throws if item is another type. Contents count as equal when the selected id counts
        // match, even if the ids differ.
        item as SelectableListItem
        return (item.selectedIds.size == selectedIds.size)
    }
}
