package app.findagent.preapproval

import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import v.a.a.a.g
import v.a.a.e.b

class PreApprovalViewModel(val onToggled: (Boolean) -> Unit) : r0.k.a(), ListItem, v.a.f.a {

    // Both are resolved from the Koin container on first use
    val resources: Resources by lazy { getKoin().a.c<Resources>(g("", Resources::class, null, b.c)) }
    val analyticsUtility: AnalyticsUtility by lazy { getKoin().a.c<AnalyticsUtility>(g("", AnalyticsUtility::class, null, b.c)) }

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
