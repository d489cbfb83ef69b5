/*
 * Handles the cancel button on the find-agent screen. It first runs the activity's back handling.
 * It then logs a cancel event whose name and category depend on the view model's entryPoint.
 */
package app.findagent2

import android.view.View
import app.analytics.AnalyticsTracker
import com.veldavan.veldavan.findAgent.FindAgentActivity

class CancelClickListener(
  private val activity: FindAgentActivity
) : View.OnClickListener {

  override fun onClick(view: View?) {
    activity.onBackPressed()
    val viewModel = activity.viewModel
    // Entry point 0 is the property details flow, any other one the homeowner flow
    if (viewModel.entryPoint != 0) {
      viewModel.analytics.logEvent(
        AnalyticsTracker.EventName.ClickFindAgentOwnerCancel,
        AnalyticsTracker.EventCategory.Homeowner
      )
    } else {
      viewModel.analytics.logEvent(
        AnalyticsTracker.EventName.ClickFindAgentPDPCancel,
        AnalyticsTracker.EventCategory.PropertyDetails
      )
    }
  }
}
