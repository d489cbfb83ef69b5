/*
 * RxJava Action whose run has no effect, usable wherever an Action is required.
 */
package app.analytics

import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() {}
}
