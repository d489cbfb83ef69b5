/*
 * Logs a stream error, sets the view model's error flag and refreshes status so the error text
 * appears.
 */
package app.heatmap.scale

import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorConsumer<T>(private val viewModel: LayerTabsViewModel) : Consumer<T> {
    override fun accept(throwable: T) {
        Timber.e(throwable as Throwable)
        viewModel.hasError = true
        viewModel.updateStatus()
    }
}
