/*
 * Registered on the cards sheet. Once that sheet is hidden while the state is OVERVIEW, the
 * heatmaps sheet is expanded 75 ms later. OVERVIEW_MINIMIZED is left out, because StateObserver
 * collapses the heatmaps sheet itself in that state.
 */
package app.heatmap.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

class OverviewSheetCallback(private val controller: HeatmapSheetController) : BottomSheetCallback() {

    override fun onStateChanged(bottomSheetBehavior: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && controller.viewModel.getBottomSheetState() == HeatmapViewModel.BottomSheetState.OVERVIEW)
            controller.binding.root.postDelayed({ controller.showHeatmaps() }, 75)
    }

    override fun onSlide(bottomSheetBehavior: View, progress: Float) {

    }
}
