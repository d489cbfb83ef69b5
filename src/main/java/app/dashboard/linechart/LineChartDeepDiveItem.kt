package app.dashboard.linechart

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.linechart.LineChartDeepDiveModel

/**
 * A line chart of one AVM factor in a list; the actions run when the typical (median) home's
 * point or this home's point is tapped.
 */
class LineChartDeepDiveItem(
    val model: LineChartDeepDiveModel,
    val onTypicalTapped: () -> Unit,
    val onHomeTapped: () -> Unit
) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean = item is LineChartDeepDiveItem && item.model.tabName == model.tabName

    override fun areContentsTheSame(item: ListItem): Boolean = item is LineChartDeepDiveItem && item.model == model
}
