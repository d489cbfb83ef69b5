/*
 * Rx consumer that casts each received item to Throwable and hands it to a.d.d.
 */
package app.propertydetails

import io.reactivex.functions.Consumer
import v0.a.a

object ErrorLogConsumer : Consumer<Any> {
    override fun accept(ex: Any) {
        a.d.d(ex as Throwable?)
    }
}
