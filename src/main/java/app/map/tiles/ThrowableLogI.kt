/*
 * Logs each throwable at error level through Timber.
 */
package app.map.tiles

import timber.log.Timber

object ThrowableLogI : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
