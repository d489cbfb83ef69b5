/*
 * Passes each Throwable it is invoked with straight to v0.a.a.d.b.
 */
package app.debug

object LogErrorFunctionAlt: (Throwable) -> Unit { override fun invoke(throwable: Throwable) = v0.a.a.d.b(throwable) }
