package app.homeowner.edit

import s0.a.e0.f

/**
 * Wraps a Kotlin function as a consumer.
 */
class FunctionConsumer<T>(val function: ((T) -> Unit)) : f<T> {
    override fun accept(t: T) {
        return function.invoke(t)
    }
}
