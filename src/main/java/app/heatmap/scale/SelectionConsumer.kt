/*
 * Publishes each config that passes the filter as the current selection, then clears loading and
 * refreshes the status text.
 */
package app.heatmap.scale

import app.heatmap.layer.LayerScaleConfig
import io.reactivex.functions.Consumer

class SelectionConsumer<T>(private val viewModel: LayerTabsViewModel) : Consumer<T> {
    override fun accept(t: T) {
        viewModel.selectionSubject.onNext(t as LayerScaleConfig)
        viewModel.loadingSubject.onNext(false)
        viewModel.updateStatus()
    }
}
