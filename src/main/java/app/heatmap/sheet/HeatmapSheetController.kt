/*
 * Binds the property details layout to a HeatmapViewModel and runs two bottom sheets:
 * heatmapsBottomBehavior on progressContainer, and cardsBottomBehavior on emptyContainer with a
 * snapping carousel of layer cards. Row taps and carousel snaps pick a layer in the view model.
 * Each sheet state the view model emits reaches StateObserver, which hides or collapses a sheet,
 * and the hidden sheet's callback then reveals the other.
 */
package app.heatmap.sheet

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.PropertyDetailsContentBinding
import app.heatmap.scale.LayerTabsViewModel
import app.map.MapLayerController
import app.ui.util.addCarouselScrollListener
import app.ui.util.attachSnapHelperWithListener
import app.rx.disposedBy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import androidx.recyclerview.widget.PagerSnapHelper

class HeatmapSheetController(
    private val context: Context,
    val binding: PropertyDetailsContentBinding,
    val viewModel: HeatmapViewModel,
    val onHide: (() -> Unit)? = null
) {
    /**
     * Holds the state subscription made in init; disposing it stops StateObserver from driving the
     * sheets.
     */
    val disposables = CompositeDisposable()

    var heatmapsBottomBehavior: BottomSheetBehavior<FrameLayout>?
    var cardsBottomBehavior: BottomSheetBehavior<FrameLayout>?

    var layerManager: MapLayerController? = null

    init {
        binding.titleText.setOnClickListener { heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
        heatmapsBottomBehavior = BottomSheetBehavior.from<FrameLayout>(binding.progressContainer)
        binding.headerLayout.setOnClickListener {
            heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            // Each row picks its own layer. Because setHeatmapState ignores an equal state,
            // tapping the row that is already active only expands the sheet.
            viewModel.setHeatmapState(HeatmapViewModel.HeatmapState.CrimeLayer())
        }
        binding.detailLayout.setOnClickListener {
            heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            viewModel.setHeatmapState(HeatmapViewModel.HeatmapState.SchoolsLayer())
        }
        binding.summaryLayout.setOnClickListener {
            heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            viewModel.setHeatmapState(HeatmapViewModel.HeatmapState.PriceLayer())
        }
        binding.footerLayout.setOnClickListener {
            heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            viewModel.setHeatmapState(HeatmapViewModel.HeatmapState.ForecastLayer())
        }
        // Registered on the heatmaps sheet, so hiding that sheet in CARDS state is what brings up
        // the cards sheet.
        heatmapsBottomBehavior?.setBottomSheetCallback(CardsSheetCallback(this))

        cardsBottomBehavior = BottomSheetBehavior.from<FrameLayout>(binding.emptyContainer)
        binding.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.itemList.adapter = viewModel.cardsAdapter
        binding.itemList.attachSnapHelperWithListener(PagerSnapHelper(), onSnapPositionChangeListener = CarouselPageListener(this))
        binding.itemList.addCarouselScrollListener()
        // The order crime, schools, price, forecast must match CarouselPageListener's 0 to 3
        // mapping and the offsets in indexForState, or a snapped card selects the wrong layer.
        viewModel.cardsAdapter.replaceItems(listOf(
            LayerTabsViewModel(HeatmapViewModel.HeatmapState.CrimeLayer()),
            LayerTabsViewModel(HeatmapViewModel.HeatmapState.SchoolsLayer()),
            LayerTabsViewModel(HeatmapViewModel.HeatmapState.PriceLayer()),
            LayerTabsViewModel(HeatmapViewModel.HeatmapState.ForecastLayer())
        ))
        // Hiding the cards sheet in OVERVIEW state brings the heatmaps sheet back.
        cardsBottomBehavior?.setBottomSheetCallback(OverviewSheetCallback(this))

        // ties the subscription to this controller's disposables
        viewModel.stateObservable
            .subscribe(StateObserver(this), FunctionConsumer(ErrorLogger)).disposedBy(disposables)
    }

    fun hideCards() {
        // isHideable is set to true before STATE_HIDDEN is requested, because BottomSheetBehavior
        // does not hide a sheet that is not hideable.
        cardsBottomBehavior?.isHideable = true
        cardsBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun hideHeatmaps() {
        heatmapsBottomBehavior?.isHideable = true
        heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun showHeatmaps() {
        // Cleared so the user cannot swipe the expanded heatmaps sheet away; hideHeatmaps sets it
        // again.
        heatmapsBottomBehavior?.isHideable = false
        heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
