/*
 * Turns a selector into a Unit emission on one of three subjects of a HomeOwnerViewModel target,
 * so the emission can be handed out as a plain no-argument callback.
 */
package unnamed

import app.homeowner.dashboard.HomeOwnerViewModel

class ClickEventEmitter(private val selector: Int, private val target: Any) : Function0<Unit> {
    override operator fun invoke() {
        when(selector) {
            // Selectors 0, 1 and 2 all emit on verifySubject, so their effects are identical.
            0 -> {
                (target as HomeOwnerViewModel).verifySubject.onNext(Unit)
            }
            1 -> {
                (target as HomeOwnerViewModel).verifySubject.onNext(Unit)
            }
            2 -> {
                (target as HomeOwnerViewModel).verifySubject.onNext(Unit)
            }
            // Selector 3 emits on the claim subject and selector 4 on the unclaim subject. Any
            // other value throws.
            3 -> {
                (target as HomeOwnerViewModel).claimAnotherHomeSubject.onNext(Unit)
            }
            4 -> {
                (target as HomeOwnerViewModel).unclaimAnotherHomeSubject.onNext(Unit)
            }

            else -> throw KotlinNullPointerException()
        }
    }
}
