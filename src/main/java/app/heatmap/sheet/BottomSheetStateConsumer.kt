/*
 * Reacts to map tab changes by hiding or restoring the activity's heatmap and card bottom sheets
 * through its heatmapDelegate. Street view and lot view scroll the item list to the selected index
 * and then hide both sheets. Map view restores a sheet only when both are hidden: heatmaps if the
 * state holder reports OVERVIEW, otherwise the card sheet is expanded.
 */
package app.heatmap.sheet

import app.map.toggle.MapToggleViewModel.MapTab
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veldavan.veldavan.streetView.MapStreetViewActivity
import io.reactivex.functions.Consumer

/**
 * Consume toggles triggered from the MapToggle component.
 */
class BottomSheetStateConsumer(
    private val controller: MapController,
    private val activity: MapStreetViewActivity
) : Consumer<MapTab> {

    override fun accept(tab: MapTab) {
        // While the delegate is null, tab changes have no effect on the sheets.
        activity.heatmapDelegate ?: return

        when (tab) {
            MapTab.STREET_VIEW,
            MapTab.LOT_VIEW -> {
                // hide the heatmap and card sheets in street view or lot view
                activity.heatmapDelegate!!.binding.itemList.scrollToPosition(controller.stateHolder.selectedIndex)
                activity.heatmapDelegate!!.hideHeatmaps()
                activity.heatmapDelegate!!.hideCards()
            }
            MapTab.MAP_VIEW -> {
                // bring a sheet back when both sheets are hidden.
                val cardsBottomSheet = activity.heatmapDelegate!!.cardsBottomBehavior ?: return
                val heatmapsBottomSheet = activity.heatmapDelegate!!.heatmapsBottomBehavior ?: return

                // If either sheet is already showing, it is left as it is.
                if (cardsBottomSheet.state == BottomSheetBehavior.STATE_HIDDEN
                    && heatmapsBottomSheet.state == BottomSheetBehavior.STATE_HIDDEN) {
                    if (controller.stateHolder.getBottomSheetState() == HeatmapViewModel.BottomSheetState.OVERVIEW) {
                        activity.heatmapDelegate!!.showHeatmaps()
                    } else {
                        // Turned off before expanding, so the card sheet cannot be dragged down to
                        // hidden.
                        cardsBottomSheet.isHideable = false
                        cardsBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }
}
