/*
 * Holds the selected heatmap layer and the bottom sheet state that drive the heatmap screen.
 * stateSubject changes only in setHeatmapState, which skips equal states and records the carousel
 * index. It then either moves the sheet to an overview state and clears currentLayer, or switches
 * to CARDS and hands the chosen card the layer subjects. stateObservable replays the latest sheet
 * state, starting at OVERVIEW, to subscribers such as StateObserver.
 */
package app.heatmap.sheet

import app.adapter.LoopingAdapter
import app.heatmap.layer.LayerScaleConfig
import app.heatmap.scale.HeatmapCardView
import app.heatmap.scale.LayerTabsViewModel
import app.map.MapLayerSource
import app.util.classMatchListOf
import com.veldavan.dal.network.services.heatmap.models.Layer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class HeatmapViewModel : MapLayerSource {
    /**
     * Carousel adapter position of the chosen card; StateObserver scrolls to it when CARDS is
     * emitted.
     */
    var selectedIndex = 0

    enum class BottomSheetState {
        CARDS,
        OVERVIEW,
        OVERVIEW_MINIMIZED
    }

    val disposables = CompositeDisposable()

    private val stateSubject = BehaviorSubject.createDefault(BottomSheetState.OVERVIEW)
    val stateObservable = stateSubject.hide()

    val cardsAdapter = LoopingAdapter(classMatchListOf(LayerTabsViewModel::class.java, HeatmapCardView::class.java))
    override val layerConfig = BehaviorSubject.createDefault(LayerScaleConfig(Layer.None))
    override val currentLayer = BehaviorSubject.createDefault(Layer.None)

    var heatmapState: HeatmapState = HeatmapState.NoLayer(false)
        private set

    /**
     * Offsets from the adapter's middle position follow the card order. For example, if
     * getMiddlePosition() returns M, PriceLayer maps to M + 2, and NoLayer shares M with
     * CrimeLayer.
     */
    private fun indexForState(state: HeatmapState): Int = when (state) {
        is HeatmapState.ForecastLayer -> cardsAdapter.getMiddlePosition() + 3
        is HeatmapState.PriceLayer -> cardsAdapter.getMiddlePosition() + 2
        is HeatmapState.SchoolsLayer -> cardsAdapter.getMiddlePosition() + 1
        is HeatmapState.NoLayer,
        is HeatmapState.CrimeLayer -> cardsAdapter.getMiddlePosition()
    }

    /**
     * Falls back to OVERVIEW when the subject holds no value.
     */
    fun getBottomSheetState(): BottomSheetState = stateSubject.value ?: BottomSheetState.OVERVIEW

    sealed class HeatmapState {
        class NoLayer(val minimized: Boolean) : HeatmapState()
        class CrimeLayer : HeatmapState()
        class SchoolsLayer : HeatmapState()
        class PriceLayer : HeatmapState()
        class ForecastLayer : HeatmapState()

        /**
         * Each call creates a new subclass instance, so equality goes by subclass, plus minimized
         * for NoLayer. This is what lets setHeatmapState drop repeated states.
         */
        override fun equals(other: Any?): Boolean {
            return when (this) {
                is HeatmapState.NoLayer -> other is NoLayer && other.minimized == minimized
                is HeatmapState.CrimeLayer -> other is HeatmapState.CrimeLayer
                is HeatmapState.SchoolsLayer -> other is HeatmapState.SchoolsLayer
                is HeatmapState.PriceLayer -> other is HeatmapState.PriceLayer
                is HeatmapState.ForecastLayer -> other is HeatmapState.ForecastLayer
            }
        }

        override fun hashCode(): Int = System.identityHashCode(this)
    }

    fun setHeatmapState(state: HeatmapState) {
        if (heatmapState == state) return

        // selectedIndex and heatmapState are updated before any emission, so StateObserver scrolls
        // to the new index and re-entrant calls see the new state.
        selectedIndex = indexForState(state)
        heatmapState = state

        if (state is HeatmapState.NoLayer) {
            // no layer never opens the cards: the sheet goes to its overview, minimized when asked
            val sheetState = if (state.minimized) BottomSheetState.OVERVIEW_MINIMIZED else BottomSheetState.OVERVIEW
            if (stateSubject.value != sheetState) stateSubject.onNext(sheetState)
            if (currentLayer.value != Layer.None) currentLayer.onNext(Layer.None)
        } else if (stateSubject.value != BottomSheetState.CARDS) {
            stateSubject.onNext(BottomSheetState.CARDS)

            selectCard(selectedIndex)
        } else {
            selectCard(selectedIndex)
        }
    }

    fun selectCard(position: Int) {
        (cardsAdapter.items!![cardsAdapter.toRealPosition(position)] as? LayerTabsViewModel)?.apply {
            val showHeatmap = { setHeatmapState(HeatmapState.NoLayer(false)) }
            val hideHeatmap = { setHeatmapState(HeatmapState.NoLayer(true)) }

            // The two callbacks feed back into setHeatmapState with NoLayer, moving the sheet to
            // OVERVIEW or OVERVIEW_MINIMIZED.
            this.subscribe(this@HeatmapViewModel.currentLayer, layerConfig.hide(), showHeatmap, hideHeatmap)
        }
    }

}
