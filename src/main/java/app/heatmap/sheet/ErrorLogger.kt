/*
 * Error handler that passes any throwable to Timber at error level.
 */
package app.heatmap.sheet

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
