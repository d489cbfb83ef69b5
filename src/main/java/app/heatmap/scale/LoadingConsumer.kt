/*
 * Clears the card's heatmap scale when loading turns true and ignores false values.
 */
package app.heatmap.scale

import io.reactivex.functions.Consumer

class LoadingConsumer(private val view: HeatmapCardView) : Consumer<Boolean> {
    override fun accept(loading: Boolean) {
        if (loading) {
            view.clearScale()
        }
    }
}
