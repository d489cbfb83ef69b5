/*
 * Shows a chat-bubble popup anchored to the clicked view, with the saved-homes title and
 * explanation strings taken from the view's context. It then logs a property-details analytics
 * event through the view model's analytics utility.
 */
package app.findagent.savedhomes

import android.view.View
import com.veldavan.veldavan.R
import app.analytics.AnalyticsTracker
import app.ui.ChatBubblePopup

class SavedHomesTooltipClickListener(
    private val savedHomesView: SavedHomesView,
    private val viewModel: SavedHomesViewModel
) : View.OnClickListener {
    override fun onClick(v: View) {

        ChatBubblePopup.create(
            v,
            title = savedHomesView.context.getString(R.string.find_agent_saved_homes_title),
            message = savedHomesView.context.getString(R.string.find_agent_saved_homes_explain)
        )

        // This runs on every click, so each tap logs one more event.
        viewModel.analyticsUtility.logEvent(
            AnalyticsTracker.EventName.ClickFindAgentPDPSavedToolTip,
            AnalyticsTracker.EventCategory.PropertyDetails
        )
    }
}
