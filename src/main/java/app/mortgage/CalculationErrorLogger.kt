/*
 * Logs each calculation stream error to Timber, nothing more.
 */
package app.mortgage

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object CalculationErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t)
    }

}
