package app.heatmap.scale

import s0.a.e0.f
import timber.log.Timber

class ErrorConsumer<T>(private val viewModel: LayerTabsViewModel) : f<T> {
    override fun accept(throwable: T) {
        Timber.e(throwable as Throwable)
        viewModel.hasError = true
        viewModel.updateStatus()
    }
}
