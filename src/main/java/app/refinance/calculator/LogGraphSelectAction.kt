/*
 * When invoked, logs the owner refinance graph-select event under the Homeowner category through
 * the presenter's analytics utility.
 */
package app.refinance.calculator

import app.analytics.AnalyticsTracker

class LogGraphSelectAction(val presenter: PropertyToItemsMapper) : () -> Unit {
    override fun invoke() {
        presenter.presenter.analyticsUtility
            .logEvent(AnalyticsTracker.EventName.ClickOwnerRefiGraphSelect, AnalyticsTracker.EventCategory.Homeowner)
    }
}
