/*
 * Function object that logs two Homeowner click events through the host's analytics utility on
 * every call.
 */
package app.homeowner.edit

import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName

class LivingAreaEditLog(val host: HomeOwnerEditViewModel) : () -> Unit {
    override fun invoke() {
        host.analyticsUtility.logEvent(EventName.ClickOwnerEditLivingArea, EventCategory.Homeowner)
        // Sent after the living-area event, in the same call.
        host.analyticsUtility.logEvent(EventName.ClickOwnerEditSqft, EventCategory.Homeowner)
    }
}
