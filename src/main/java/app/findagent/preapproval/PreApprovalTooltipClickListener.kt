/*
 * On a title click, shows a chat-bubble popup anchored to the clicked view, filled with the
 * pre-approval title and explanation. It then logs the tooltip-click analytics event under
 * property details.
 */
package app.findagent.preapproval

import android.view.View
import app.analytics.AnalyticsTracker
import app.ui.ChatBubblePopup
import com.veldavan.veldavan.R

class PreApprovalTooltipClickListener(val view: PreApprovedView, private val viewModel: PreApprovalViewModel): View.OnClickListener {
    override fun onClick(view: View) {
        // Strings are read through the stored PreApprovedView's context, while the popup anchors
        // on the view passed to onClick.
        val title = this.view.context.getString(R.string.find_agent_pre_approval_title)
        val explainTitle = this.view.context.getString(R.string.find_agent_pre_approval_explain)
        ChatBubblePopup.create(view, title, explainTitle)

        viewModel.analyticsUtility.logEvent(
            AnalyticsTracker.EventName.ClickFindAgentPDPPreApprovalToolTip,
            AnalyticsTracker.EventCategory.PropertyDetails
        )
    }
}
