/*
 * Same shape as LogErrorFunctionB: hands each Throwable to a.d.d, returning Unit.
 */
package app.propertydetails

import v0.a.a

object LogErrorFunctionC : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        a.d.d(throwable)
    }
}
