package app.heatmap.sheet

import app.map.toggle.MapToggleViewModel.MapTab
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veldavan.veldavan.streetView.MapStreetViewActivity
import s0.a.e0.f

/**
 * Consume toggles triggered from the MapToggle component.
 */
class BottomSheetStateConsumer(
    private val controller: MapController,
    private val activity: MapStreetViewActivity
) : f<MapTab> {

    override fun accept(tab: MapTab) {
        activity.heatmapDelegate ?: return

        when (tab) {
            MapTab.STREET_VIEW,
            MapTab.LOT_VIEW -> {
                // hide the heatmap and card sheets in street view or lot view
                activity.heatmapDelegate!!.binding.controlsLayout.setSelectedIndex(controller.stateHolder.selectedIndex)
                activity.heatmapDelegate!!.hideHeatmaps()
                activity.heatmapDelegate!!.hideCards()
            }
            MapTab.MAP_VIEW -> {
                // bring a sheet back when both sheets are hidden.
                val cardsBottomSheet = activity.heatmapDelegate!!.cardsBottomBehavior ?: return
                val heatmapsBottomSheet = activity.heatmapDelegate!!.heatmapsBottomBehavior ?: return

                if (cardsBottomSheet.l_2 == BottomSheetBehavior.STATE_HIDDEN
                    && heatmapsBottomSheet.l_2 == BottomSheetBehavior.STATE_HIDDEN) {
                    if (controller.stateHolder.bottomSheetState == HeatmapViewModel.BottomSheetState.OVERVIEW) {
                        activity.heatmapDelegate!!.showHeatmaps()
                    } else {
                        cardsBottomSheet.j = false
                        cardsBottomSheet.G(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            }
        }
    }
}
