/*
 * A function object that logs the verify-refinance click event and then runs the wrapped callback,
 * so the logging happens on every verify tap.
 */
package app.homeowner.refinance

import app.analytics.AnalyticsTracker

class VerifyRefiClickHandler(private val item: RefinanceEquityItem,
                             private val callback: () -> Unit) : (() -> Unit)
{
    override fun invoke() {
        item.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerVerifyRefi, AnalyticsTracker.EventCategory.Homeowner)
        callback()
    }
}
