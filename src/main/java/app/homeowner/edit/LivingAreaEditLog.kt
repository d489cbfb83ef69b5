package app.homeowner.edit

import app.analytics.AnalyticsUtility.EventCategory
import app.analytics.AnalyticsUtility.EventName

class LivingAreaEditLog(val host: HomeOwnerEditViewModel) : () -> Unit {
    override fun invoke() {
        host.analytics.logEvent(EventName.ClickOwnerEditLivingArea, EventCategory.Homeowner)
        host.analytics.logEvent(EventName.ClickOwnerEditSqft, EventCategory.Homeowner)
    }
}
