/*
 * Hands an RxJava array back unchanged, returning the same instance it receives.
 */
package app.place.coverage

import io.reactivex.functions.Function

object ArrayIdentityMapper : Function<Array<Any>, Array<Any>> {
    override fun apply(t: Array<Any>): Array<Any> = t
}
