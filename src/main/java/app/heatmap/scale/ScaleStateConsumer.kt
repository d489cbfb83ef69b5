/*
 * Maps a timer response's state to the loading flag: ordinal 0 sets loading true, ordinal 1 sets
 * it false, and any other ordinal changes nothing.
 */
package app.heatmap.scale

import app.wrappers.timer.TimerResponse
import io.reactivex.functions.Consumer

class ScaleStateConsumer<T>(private val viewModel: LayerTabsViewModel) : Consumer<T> {
    override fun accept(timerResponse: T) {
        val state = (timerResponse as TimerResponse<*>).state
        when (state.ordinal) {
            0 -> viewModel.loadingSubject.onNext(true)
            1 -> viewModel.loadingSubject.onNext(false)
        }
    }
}
