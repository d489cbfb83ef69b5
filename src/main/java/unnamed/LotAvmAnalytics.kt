/*
 * Logs a lot-factor click event for a HomeOwnerPropertyFactors target through its
 * analyticsUtility, under the Homeowner category. Selector 0 logs the median select event and
 * selector 1 logs the subject select event.
 */
package unnamed

import app.analytics.AnalyticsTracker
import app.homeowner.factors.HomeOwnerPropertyFactors

/**
 * The target is cast lazily on each invoke, so a wrong type raises ClassCastException only when
 * the callback fires. Unknown selectors throw KotlinNullPointerException.
 */
class LotAvmAnalytics(private val selector: Int, private val target: Any) : Function0<Unit> {
    override operator fun invoke() {
        when(selector) {
            0 -> {
                (target as HomeOwnerPropertyFactors).analyticsUtility.logEvent(
                        AnalyticsTracker.EventName.ClickOwnerAvmLotMedianSelect,
                        AnalyticsTracker.EventCategory.Homeowner
                )
            }
            1 -> {
                (target as HomeOwnerPropertyFactors).analyticsUtility.logEvent(
                        AnalyticsTracker.EventName.ClickOwnerAvmLotSubjectSelect,
                        AnalyticsTracker.EventCategory.Homeowner
                )
            }

            else -> throw KotlinNullPointerException()
        }
    }
}
