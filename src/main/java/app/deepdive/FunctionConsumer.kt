package app.deepdive

import io.reactivex.functions.Consumer

// converts a lambda into a consumer.
internal class FunctionConsumer(val action: (t: Any?) -> Any) : Consumer<Any> {
    /**
     * The lambda's result is discarded; its exceptions pass on to RxJava.
     */
    @Throws(Exception::class)
    override fun accept(t: Any?) {
        action(t)
    }
}
