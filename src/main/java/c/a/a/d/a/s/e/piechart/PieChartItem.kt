package c.a.a.d.a.s.e.piechart

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.avm.piechartdeepdive.PieChartDeepDiveModel

/** A pie chart of one yes/no AVM factor (basement, pool) in a list. */
class PieChartItem(val model: PieChartDeepDiveModel) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean = item is PieChartItem && item.model.tabName == model.tabName

    override fun areContentsTheSame(item: ListItem): Boolean = item is PieChartItem && item.model == model
}
