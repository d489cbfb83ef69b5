/*
 * Error handler that logs each throwable through Timber at error level.
 */
package app.heatmap.sheet

import timber.log.Timber

object ReportingErrorLogger : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
