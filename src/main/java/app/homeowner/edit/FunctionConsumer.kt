package app.homeowner.edit

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function as a consumer.
 */
class FunctionConsumer<T>(val function: ((T) -> Unit)) : Consumer<T> {
    /**
     * Lets a Kotlin lambda be passed wherever an RxJava Consumer is expected.
     */
    override fun accept(t: T) {
        return function.invoke(t)
    }
}
