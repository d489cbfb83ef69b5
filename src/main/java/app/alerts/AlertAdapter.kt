/*
 * Binds a list of Alert items to rows inflated from the alert row layout. A tap opens the property
 * details screen for that alert's address and logs a click event carrying the same address id.
 */
package app.alerts

import android.content.Context
import android.view.ViewGroup
import app.list.BaseRecyclerAdapter
import com.veldavan.dal.network.services.alerts.models.Alert
import com.veldavan.veldavan.R
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import org.koin.core.inject

internal class AlertAdapter(itemsToAdd: List<Alert>) : BaseRecyclerAdapter<Alert>(itemsToAdd) {
  private val analyticsUtility: AnalyticsUtility by inject()

  /**
   * Reads the tapped alert by adapter position from the base class's items, so the position must
   * lie inside that list. The activity is started before the analytics event is logged.
   */
  override fun onItemClick(position: Int, context: Context) {
    val alert = items[position]
    val addressId: Long = alert.addressId
    val intent = PropertyDetailsActivity.createIntent(context, addressId)
    context.startActivity(intent)
    analyticsUtility.logEvent(
        AnalyticsTracker.EventName.ClickAlertProperty,
        AnalyticsTracker.EventCategory.Alert,
        hashMapOf("address_id" to addressId))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
    return AlertViewHolder(createItemView(parent, R.layout.row_alert_item))
  }
}
