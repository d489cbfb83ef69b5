/*
 * Handles state changes of heatmapsBottomBehavior, the sheet the controller registers it on. When
 * that sheet is hidden in CARDS state, the cards sheet is expanded. Otherwise, hiding it, or
 * collapsing it with a zero peek height, calls onHide.
 */
package app.heatmap.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

class CardsSheetCallback(private val controller: HeatmapSheetController) : BottomSheetCallback() {

    override fun onStateChanged(bottomSheetBehavior: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            if (controller.viewModel.getBottomSheetState() == HeatmapViewModel.BottomSheetState.CARDS)
                // Expands the cards sheet 75 ms later and makes it non-hideable, so it stays up
                // until hideCards makes it hideable again.
                controller.binding.root.postDelayed({ controller.cardsBottomBehavior?.isHideable = false; controller.cardsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }, 75)
            else
                controller.onHide?.invoke()
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            if (controller.heatmapsBottomBehavior?.peekHeight == 0) {
                controller.onHide?.invoke()
            }
        }
    }

    override fun onSlide(bottomSheetBehavior: View, progress: Float) {

    }
}
