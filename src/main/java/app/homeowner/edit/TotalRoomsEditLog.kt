/*
 * Function object that logs the total-rooms edit click under Homeowner through the host's
 * analytics utility.
 */
package app.homeowner.edit

import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName

class TotalRoomsEditLog(val host: HomeOwnerEditViewModel) : () -> Unit {
    override fun invoke() {
        host.analyticsUtility.logEvent(EventName.ClickOwnerEditTotalRooms, EventCategory.Homeowner)
    }
}
