package app.heatmap.sheet

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.PropertyDetailsContentBinding
import app.heatmap.scale.LayerTabsViewModel
import app.map.MapLayerController
import app.ui.util.addCarouselScrollListener
import app.ui.util.attachSnapHelperWithListener
import c.e.a.a.d.o.s
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import r0.t.c.z

class HeatmapSheetController(
    private val context: Context,
    val binding: PropertyDetailsContentBinding,
    val viewModel: HeatmapViewModel,
    val onHide: (() -> Unit)? = null
) {
    private val disposables = CompositeDisposable()

    var heatmapsBottomBehavior: BottomSheetBehavior<FrameLayout>?
    var cardsBottomBehavior: BottomSheetBehavior<FrameLayout>?

    var layerManager: MapLayerController? = null

    init {
        binding.titleText.setOnClickListener { heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
        heatmapsBottomBehavior = BottomSheetBehavior.from<FrameLayout>(binding.progressContainer)
        binding.headerLayout.setOnClickListener {
            heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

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
        heatmapsBottomBehavior?.setBottomSheetCallback(CardsSheetCallback(this))

        cardsBottomBehavior = BottomSheetBehavior.from<FrameLayout>(binding.emptyContainer)
        binding.cardsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.cardsRecyclerView.adapter = viewModel.cardsAdapter
        binding.cardsRecyclerView.attachSnapHelperWithListener(z(), listener = CarouselPageListener(this))
        binding.cardsRecyclerView.addCarouselScrollListener()
        viewModel.cardsAdapter.replaceItems(listOf(
            LayerTabsViewModel(HeatmapViewModel.HeatmapState.CrimeLayer()),
            LayerTabsViewModel(HeatmapViewModel.HeatmapState.SchoolsLayer()),
            LayerTabsViewModel(HeatmapViewModel.HeatmapState.PriceLayer()),
            LayerTabsViewModel(HeatmapViewModel.HeatmapState.ForecastLayer())
        ))
        cardsBottomBehavior?.setBottomSheetCallback(OverviewSheetCallback(this))

        // ties the subscription to this controller's disposables
        s.Y(viewModel.stateObservable
            .subscribe(StateObserver(this), FunctionConsumer(ErrorLogger)), disposables)
    }

    fun hideCards() {
        cardsBottomBehavior?.isHideable = true
        cardsBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun hideHeatmaps() {
        heatmapsBottomBehavior?.isHideable = true
        heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun showHeatmaps() {
        heatmapsBottomBehavior?.isHideable = false
        heatmapsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
