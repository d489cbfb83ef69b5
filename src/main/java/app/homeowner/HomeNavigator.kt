package app.homeowner

import app.homeowner.dashboard.HomeownerSelectionModel

/**
 * Opens property pages by id or from a selection payload.
 */
interface HomeNavigator {
    /** Will show as a slide transition unless [useFadeAnimation] is set */
    fun showProperty(id: Long, useFadeAnimation: Boolean = false)
    fun showPayload(payload: HomeownerSelectionModel)
}
