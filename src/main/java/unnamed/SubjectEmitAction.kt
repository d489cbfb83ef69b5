/*
 * Routes a homeowner selection model to one of the view model's four detail subjects. Selector 0
 * uses home value, 1 equity, 2 refinance and 3 nearby.
 */
package unnamed

import app.homeowner.dashboard.HomeOwnerViewModel
import app.homeowner.dashboard.HomeownerSelectionModel

class SubjectEmitAction(val selector: Int, val owner: HomeOwnerViewModel) : Function1<HomeownerSelectionModel, Unit> {
    override fun invoke(model: HomeownerSelectionModel): Unit {
        when (selector) {
            0 -> {
                // Each call emits exactly once, and subscribers to the chosen subject receive the
                // model as it was passed in.
                owner.showHomeValueDetailSubject.onNext(model)
            }

            1 -> {
                owner.showEquityDetailSubject.onNext(model)
            }

            2 -> {
                owner.showRefinanceDetailSubject.onNext(model)
            }

            3 -> {
                owner.showNearbyDetailSubject.onNext(model)
            }

            else -> throw NullPointerException()
        }
    }
}
