/*
 * Succeeds the Single on the first call whatever the flag is; RxJava ignores any later successes.
 */
package app.propertydetails

import io.reactivex.SingleEmitter

class PanelToggleFunction(private val emitter: SingleEmitter<kotlin.Unit>) : (Boolean) -> kotlin.Unit {
    override fun invoke(expanded: Boolean) {
        emitter.onSuccess(kotlin.Unit)
    }
}
