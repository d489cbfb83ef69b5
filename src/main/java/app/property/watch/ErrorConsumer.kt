/*
 * Adapts a plain Kotlin function into an RxJava error Consumer by forwarding each error to it.
 */
package app.property.watch

import io.reactivex.functions.Consumer

class ErrorConsumer(private val callback: (Throwable) -> Unit): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        callback(error)
    }
}
