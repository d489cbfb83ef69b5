/*
 * Passes each Throwable it receives on to a.d.d and returns Unit.
 */
package app.map

import v0.a.a

object ThrowableLoggerB : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        a.d.d(e)
    }
}
