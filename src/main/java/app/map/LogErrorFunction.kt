/*
 * Function object that logs each error it receives through Timber at error level.
 */
package app.map

import timber.log.Timber

object LogErrorFunction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
