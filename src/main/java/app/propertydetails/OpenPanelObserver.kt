/*
 * Requests full screen only when the hero section is not already OPEN, so signals that arrive
 * while it is open emit nothing.
 */
package app.propertydetails

import io.reactivex.functions.Consumer

class OpenPanelObserver(private val owner: PropertyDetailsFragment) : Consumer<kotlin.Unit> {
    override fun accept(unit: kotlin.Unit?) {
        if (owner.viewModel.heroSection.viewState != PropertyDetailsContentViewModel.ScreenState.OPEN) {
            owner.fullScreenSubject.onNext(true)
        }
    }
}
