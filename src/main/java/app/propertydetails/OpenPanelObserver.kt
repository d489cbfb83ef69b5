package app.propertydetails

import s0.a.e0.f

class OpenPanelObserver(private val owner: PropertyDetailsFragment) : f<kotlin.Unit> {
    override fun accept(unit: kotlin.Unit?) {
        if (owner.viewModel.heroSection.viewState != HeroSection.ViewState.OPEN) {
            owner.fullScreenSubject.onNext(true)
        }
    }
}
