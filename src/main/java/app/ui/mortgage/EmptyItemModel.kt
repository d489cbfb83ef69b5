package app.ui.mortgage

import app.adapter.ListItem
import app.summary.SummaryViewModel

class EmptyItemModel(
    val emptyViewModels: List<SummaryViewModel>,
) : r0.k.a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is EmptyItemModel
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
