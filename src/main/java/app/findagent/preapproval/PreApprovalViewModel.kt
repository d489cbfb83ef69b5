/*
 * Backs the pre-approval yes or no question. Each answer goes to the onToggled callback and is
 * then logged as an analytics event, with resources and analytics fetched lazily from Koin.
 */
package app.findagent.preapproval

import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent

class PreApprovalViewModel(val onToggled: (Boolean) -> Unit) : BaseObservable(), ListItem, KoinComponent {

    // Both are resolved from the Koin container on first use
    val resources: Resources by lazy { getKoin().get<Resources>() }
    val analyticsUtility: AnalyticsUtility by lazy { getKoin().get<AnalyticsUtility>() }

    /**
     * Yes and no log the same event, so the answer itself is not recorded in analytics. The
     * callback runs before logging.
     */
    fun setPreApproved(preApproved: Boolean) {
        onToggled(preApproved)
        analyticsUtility.logEvent(
                AnalyticsTracker.EventName.ClickFindAgentPDPPreApproved,
                AnalyticsTracker.EventCategory.PropertyDetails
        )
    }

    override fun areItemsTheSame(item: ListItem): Boolean = item == this
    override fun areContentsTheSame(item: ListItem): Boolean = true
}
