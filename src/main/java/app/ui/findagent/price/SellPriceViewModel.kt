/*
 * List item for the price field, holding whether it is the last field and the price callback; rows
 * match only when they are the same instance.
 */
package app.ui.findagent.price

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import org.koin.core.get

class SellPriceViewModel(
  val isLastField: Boolean,
  val onPriceChanged: (Int?) -> Unit
) : BaseObservable(), ListItem, KoinComponent {
  /**
   * Resolved through Koin on first access rather than at construction.
   */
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
