/*
 * Turns a snapped carousel page into a heatmap layer, but only while the sheet state is CARDS.
 */
package app.heatmap.sheet

import app.ui.snap.OnSnapPositionChangeListener

class CarouselPageListener(private val controller: HeatmapSheetController) : OnSnapPositionChangeListener {

    override fun onPageSelected(newPosition: Int) {
        if (controller.viewModel.getBottomSheetState() == HeatmapViewModel.BottomSheetState.CARDS) {
            controller.viewModel.setHeatmapState(
                when (controller.viewModel.cardsAdapter.toRealPosition(newPosition)) {
                    0 -> HeatmapViewModel.HeatmapState.CrimeLayer()
                    1 -> HeatmapViewModel.HeatmapState.SchoolsLayer()
                    2 -> HeatmapViewModel.HeatmapState.PriceLayer()
                    3 -> HeatmapViewModel.HeatmapState.ForecastLayer()
                    else -> HeatmapViewModel.HeatmapState.NoLayer(false)
                })
        }
    }
}
