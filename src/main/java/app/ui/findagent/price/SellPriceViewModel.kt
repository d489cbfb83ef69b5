package app.ui.findagent.price

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SellPriceViewModel(
  val isLastField: Boolean,
  val onPriceChanged: (Int?) -> Unit
) : r0.k.a(), ListItem, KoinComponent {
  val analyticsUtility: AnalyticsUtility by lazy {
    get<AnalyticsUtility>()
  }

  override fun areItemsTheSame(item: ListItem): Boolean {
    return item == this
  }

  override fun areContentsTheSame(item: ListItem): Boolean {
    // No content to compare
    return true
  }
}
