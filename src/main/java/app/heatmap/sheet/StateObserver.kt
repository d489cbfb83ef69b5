/*
 * Applies each emitted bottom sheet state to the controller's sheets. It hides the cards or
 * heatmaps sheet, and the sheet callbacks react to that hide.
 */
package app.heatmap.sheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.functions.Consumer

class StateObserver<T : Any>(private val controller: HeatmapSheetController) : Consumer<T> {

    override fun accept(t: T) {
        when (t as HeatmapViewModel.BottomSheetState?) {
            null -> return
            HeatmapViewModel.BottomSheetState.OVERVIEW -> controller.hideCards()
            HeatmapViewModel.BottomSheetState.CARDS -> {
                // Scrolls before hiding the heatmaps sheet, so the cards sheet opens on the
                // selected card.
                controller.binding.itemList.scrollToPosition(controller.viewModel.selectedIndex)
                controller.hideHeatmaps()
            }
            HeatmapViewModel.BottomSheetState.OVERVIEW_MINIMIZED -> {
                controller.hideCards()
                controller.heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
