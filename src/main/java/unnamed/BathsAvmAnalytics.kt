/*
 * Logs the baths-factor click that the selector picks through the analyticsUtility of a
 * HomeOwnerPropertyFactors target, with Homeowner as the category in both cases. Selector 0 logs
 * the median select event and selector 1 logs the subject select event.
 */
package unnamed

import app.analytics.AnalyticsTracker
import app.homeowner.factors.HomeOwnerPropertyFactors

/**
 * The cast to HomeOwnerPropertyFactors is checked only at invoke time. Selectors other than 0 and
 * 1 throw KotlinNullPointerException.
 */
class BathsAvmAnalytics(private val selector: Int, private val target: Any) : Function0<Unit> {
    override operator fun invoke() {
        when(selector) {
            0 -> {
                (target as HomeOwnerPropertyFactors).analyticsUtility.logEvent(
                        AnalyticsTracker.EventName.ClickOwnerAvmBathsMedianSelect,
                        AnalyticsTracker.EventCategory.Homeowner
                )
            }
            1 -> {
                (target as HomeOwnerPropertyFactors).analyticsUtility.logEvent(
                        AnalyticsTracker.EventName.ClickOwnerAvmBathsSubjectSelect,
                        AnalyticsTracker.EventCategory.Homeowner
                )
            }

            else -> throw KotlinNullPointerException()
        }
    }
}
