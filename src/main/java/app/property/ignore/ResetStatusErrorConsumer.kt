/*
 * Rx error callback that clears the refreshing flag and otherwise ignores the error.
 */
package app.property.ignore

import io.reactivex.functions.Consumer

internal class ResetStatusErrorConsumer<T>(private val owner: IgnoreStatusViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) = owner.setRefreshing(false)
}
