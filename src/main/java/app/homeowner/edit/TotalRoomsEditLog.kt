package app.homeowner.edit

import app.analytics.AnalyticsUtility.EventCategory
import app.analytics.AnalyticsUtility.EventName

class TotalRoomsEditLog(val host: HomeOwnerEditViewModel) : () -> Unit {
    override fun invoke() {
        host.analytics.logEvent(EventName.ClickOwnerEditTotalRooms, EventCategory.Homeowner)
    }
}
