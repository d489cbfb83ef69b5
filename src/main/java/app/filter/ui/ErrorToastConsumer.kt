/*
 * Turns any error from a saved-search removal into a fixed toast on that action's fragment,
 * ignoring the error itself.
 */
package app.filter.ui

import io.reactivex.functions.Consumer

class ErrorToastConsumer(val removeSavedSearchAction: RemoveSavedSearchAction) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        removeSavedSearchAction.fragment.showToast("Failed to remove saved search - please try again later.")
    }

}
