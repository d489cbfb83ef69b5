package app.heatmap.sheet

import app.ui.carousel.PageSelectedListener

class CarouselPageListener(private val controller: HeatmapSheetController) : PageSelectedListener {

    override fun onPageSelected(newPosition: Int) {
        if (controller.viewModel.getBottomSheetState() == HeatmapViewModel.BottomSheetState.CARDS) {
            controller.viewModel.setHeatmapState(
                when (controller.viewModel.cardsAdapter.getRealItemAt(newPosition)) {
                    0 -> HeatmapViewModel.HeatmapState.CrimeLayer()
                    1 -> HeatmapViewModel.HeatmapState.SchoolsLayer()
                    2 -> HeatmapViewModel.HeatmapState.PriceLayer()
                    3 -> HeatmapViewModel.HeatmapState.ForecastLayer()
                    else -> HeatmapViewModel.HeatmapState.NoLayer(false)
                })
        }
    }
}
