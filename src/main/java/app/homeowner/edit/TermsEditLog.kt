/*
 * Function object that logs the terms edit click under Homeowner through the host's analytics
 * utility.
 */
package app.homeowner.edit

import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName

class TermsEditLog(val host: HomeOwnerEditViewModel) : () -> Unit {
    override fun invoke() {
        host.analyticsUtility.logEvent(EventName.ClickOwnerEditTerms, EventCategory.Homeowner)
    }
}
