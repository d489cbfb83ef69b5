/*
 * Rx completion callback that clears the owner's refreshing flag.
 */
package app.property.ignore

import io.reactivex.functions.Action

internal class ResetStatusAction(private val owner: IgnoreStatusViewModel) : Action {
    override fun run() {
        owner.setRefreshing(false)
    }
}
