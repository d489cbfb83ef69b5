package app.findagent.phone

import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import v.a.a.a.g
import v.a.a.e.b

class PhoneNumberViewModel(
    val imeDoneEnabled: Boolean,
    val focusedAnalyticsEvent: AnalyticsTracker.EventName,
    val analyticsCategory: AnalyticsTracker.EventCategory,
    val onTextChanged: (String) -> Unit
) : r0.k.a(), ListItem, v.a.f.a {

    // Resolved from the Koin container on first use
    val analyticsUtility: AnalyticsUtility by lazy { getKoin().a.c<AnalyticsUtility>(g("", AnalyticsUtility::class, null, b.c)) }


    override fun areItemsTheSame(item: ListItem): Boolean = item == this
    override fun areContentsTheSame(item: ListItem): Boolean = true
}
