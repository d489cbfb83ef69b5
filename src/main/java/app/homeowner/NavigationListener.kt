/*
 * Declares the callbacks that a navigation host implements: place events that carry a
 * HomeownerSelectionModel, and title, subtitle, duration, delay, dismiss and clear calls.
 */
package app.homeowner

import app.homeowner.dashboard.HomeownerSelectionModel

interface NavigationListener {
    fun onPlaceSelected(model: HomeownerSelectionModel)
    fun setDuration(duration: Long)
    fun setTitle(s: String)
    fun setSubtitle(s: String)
    fun showPlace(model: HomeownerSelectionModel)
    fun hidePlace(model: HomeownerSelectionModel)
    fun dismiss()
    fun onPlaceChanged(model: HomeownerSelectionModel)
    fun onPlaceClicked(model: HomeownerSelectionModel)
    fun clear()
    fun setDelay(delay: Long)
}
