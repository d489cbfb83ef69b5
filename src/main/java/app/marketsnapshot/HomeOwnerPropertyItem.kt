/*
 * Wraps one homeowner property as an observable list item and supplies the helpers the market
 * snapshot view uses to turn two numbers into a direction, and a direction into an arrow icon id
 * and a span number. Resources and analytics are lazy Koin delegates, resolved on first access.
 */
package app.marketsnapshot

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.ui.util.pastValueElement
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.MarketSnapshot
import com.veldavan.veldavan.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeOwnerPropertyItem(
  val property: HomeOwnerProperty,
  private val kind: Int = 1
) : BaseObservable(), ListItem, KoinComponent {

  val resources: Resources by inject()
  val analyticsUtility: AnalyticsUtility by inject()

  // Today's estimated value of the home
  val priceMean: Int?
    get() = property.avm?.priceMean

  // The home's estimated value a year ago: the value series' point 12 months back, the point appreciationPercentOverTime compares
  val historicalValue: Int?
    get() = property.pastValueElement()?.value?.let { Math.round(it) }

  override fun areContentsTheSame(item: ListItem): Boolean {
    return (item as HomeOwnerPropertyItem).property.address.id == property.address.id
  }

  /**
   * Any two items of this class with the same kind count as the same item, whatever their
   * property.
   */
  override fun areItemsTheSame(item: ListItem): Boolean {
    return item is HomeOwnerPropertyItem && item.kind == kind
  }

  /**
   * The second argument is the baseline: (5, 3) gives UP, (3, 5) gives DOWN, and equal values give
   * NEUTRAL.
   */
  fun compareDirection(first: Int, second: Int): MarketSnapshot.Direction {
    return when {
      first < second -> MarketSnapshot.Direction.DOWN
      first > second -> MarketSnapshot.Direction.UP
      else -> MarketSnapshot.Direction.NEUTRAL
    }
  }

  fun getDirectionAngle(direction: MarketSnapshot.Direction?): Int {
    return when (direction) {
      MarketSnapshot.Direction.UP -> 270
      MarketSnapshot.Direction.NEUTRAL -> 0
      MarketSnapshot.Direction.DOWN -> 90
      else -> 0
    }
  }

  /**
   * NEUTRAL and null both yield -1 in place of a drawable id.
   */
  fun getDirectionArrowIcon(direction: MarketSnapshot.Direction?): Int {
    return when (direction) {
      MarketSnapshot.Direction.UP -> R.drawable.ic_alert_arrow_positive
      MarketSnapshot.Direction.NEUTRAL -> -1
      MarketSnapshot.Direction.DOWN -> R.drawable.ic_alert_arrow
      else -> -1
    }
  }
}
