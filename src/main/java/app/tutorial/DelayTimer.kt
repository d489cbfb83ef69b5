/*
 * Runs one action once after a fixed millisecond delay through a delayed RxJava Observable. After
 * it fires, `finished` makes later `schedule` calls return early until a caller resets it.
 */
package app.tutorial

import app.rx.async
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DelayTimer(val delay: Long) {

    var subscription: Disposable? = null
    var pendingAction: (() -> Unit)? = null
    var finished = false

    fun schedule(completeAction: () -> Unit) {
        if (finished) {
            return
        }

        // Kept so a caller can dispose the current run and schedule the same action again.
        pendingAction = completeAction
        subscription = Observable.just(completeAction)
            .delay(delay, TimeUnit.MILLISECONDS)
            .async()
            .subscribe {
                it()
                finished = true
                subscription?.dispose()
            }
    }
}
