/*
 * Logs one Homeowner analytics event per call and returns nothing. Selector 0 logs the Beds median
 * select event, selector 1 logs the Beds subject select event, and any other selector throws
 * NullPointerException.
 */
package unnamed

import app.analytics.EventCategory
import app.analytics.EventName
import app.homeowner.factors.HomeOwnerPropertyFactors

class BedsSubjectAnalyticsAction(val selector: Int, val owner: HomeOwnerPropertyFactors) : Function0<Unit> {
    /**
     * Nothing is cached or deduplicated, so each invocation logs again.
     */
    override fun invoke(): Unit {
        when (selector) {
            0 -> {
                owner.analyticsUtility.logEvent(EventName.ClickOwnerAvmBedsMedianSelect, EventCategory.Homeowner)
            }

            1 -> {
                owner.analyticsUtility.logEvent(EventName.ClickOwnerAvmBedsSubjectSelect, EventCategory.Homeowner)
            }

            else -> throw NullPointerException()
        }
    }
}
