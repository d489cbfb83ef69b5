/*
 * Holds what a phone number row is configured with: whether the keyboard shows Done, which
 * analytics event and category to log on focus, and a text callback. The analytics utility is
 * fetched lazily from Koin.
 */
package app.findagent.phone

import org.koin.core.KoinComponent
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility

class PhoneNumberViewModel(
    val imeDoneEnabled: Boolean,
    val focusedAnalyticsEvent: AnalyticsTracker.EventName,
    val analyticsCategory: AnalyticsTracker.EventCategory,
    val onTextChanged: (String) -> Unit
) : BaseObservable(), ListItem, KoinComponent {

    // Resolved from the Koin container on first use
    val analyticsUtility: AnalyticsUtility by lazy { getKoin().get<AnalyticsUtility>() }


    /**
     * Uses identity equality, so two separately built models never match, even with equal fields.
     */
    override fun areItemsTheSame(item: ListItem): Boolean = item == this
    override fun areContentsTheSame(item: ListItem): Boolean = true
}
