/*
 * Handles the accept and dismiss choices of a saved-search promotion on a
 * SavedSearchPromotionPresenter target. Selector 0 starts any pending intent action and logs the
 * accept event, while selector 1 only logs the dismiss event. Both events use the SavedSearch
 * category.
 */
package unnamed

import app.analytics.AnalyticsTracker
import app.map.savedsearch.SavedSearchPromotionPresenter
import app.search.save.LoginLauncher
import app.search.save.SearchResultHandler

class SaveSearchPromoAction(private val selector: Int, private val target: Any): Function0<Unit> {
    override operator fun invoke() {
        when (selector) {
            0 -> {
                (target as SavedSearchPromotionPresenter).run {
                    // When startIntentAction is null, nothing is requested but the accept event is
                    // still logged. Otherwise the action's requester receives a LoginLauncher and
                    // a SearchResultHandler, both wrapping that same action.
                    mapSavedSearchDelegate.startIntentAction?.let { action ->
                        action.requester.request(LoginLauncher(action), SearchResultHandler(action))
                    }
                    analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickSaveSearchPromoAccept, AnalyticsTracker.EventCategory.SavedSearch)
                }
            }
            1 -> {
                (target as SavedSearchPromotionPresenter).run {
                    analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickSaveSearchPromoDismiss, AnalyticsTracker.EventCategory.SavedSearch)
                }
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
