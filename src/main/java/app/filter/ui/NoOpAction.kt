/*
 * Does nothing when run, and serves as the completion handler where only errors matter.
 */
package app.filter.ui

import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() {}
}
