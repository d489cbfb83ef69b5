/*
 * Holds summary view models for an empty list row. Any two such models count as the same item with
 * the same contents, so diffing treats a replacement as unchanged.
 */
package app.ui.mortgage

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.summary.SummaryViewModel

class EmptyItemModel(
    val emptyViewModels: List<SummaryViewModel>,
) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is EmptyItemModel
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
