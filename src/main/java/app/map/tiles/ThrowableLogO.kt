package app.map.tiles

import v0.a.a

/**
 * Passes every throwable straight to a.d.d, with no other handling.
 */
object ThrowableLogO : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        a.d.d(throwable)
    }
}
