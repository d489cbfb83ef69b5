/*
 * Logs one Homeowner analytics event per call and returns nothing. Selector 0 logs the Gla median
 * select event, selector 1 logs the Gla subject select event, and any other selector throws
 * NullPointerException.
 */
package unnamed

import app.analytics.EventCategory
import app.analytics.EventName
import app.homeowner.factors.HomeOwnerPropertyFactors

class GlaSubjectAnalyticsAction(val selector: Int, val owner: HomeOwnerPropertyFactors) : Function0<Unit> {
    /**
     * Nothing is cached or deduplicated, so each invocation logs again.
     */
    override fun invoke(): Unit {
        when (selector) {
            0 -> {
                owner.analyticsUtility.logEvent(EventName.ClickOwnerAvmGlaMedianSelect, EventCategory.Homeowner)
            }

            1 -> {
                owner.analyticsUtility.logEvent(EventName.ClickOwnerAvmGlaSubjectSelect, EventCategory.Homeowner)
            }

            else -> throw NullPointerException()
        }
    }
}
