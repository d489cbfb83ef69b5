/*
 * Shows and hides a heat-map bottom sheet in response to map drawer events, back presses and
 * pause, and tells the host through two callbacks. The two subscriptions made in init both route
 * into setSheetVisible, and the heatmapVisible flag gates it, so only a real change of visibility
 * touches the sheet. Hiding also resets the selected heat-map layer to an empty state. Closing
 * from inside the sheet or by back press emits HeatmapClosed on the drawer coordinator and calls
 * onHeatMapsClosed. The layer manager reaches the sheet controller only through onMapLayersReady,
 * and onDestroy clears the subscriptions of this controller, the sheet controller and its view
 * model.
 */
package app.map.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding2.PropertyDetailsContentBinding
import app.heatmap.sheet.HeatmapSheetController
import app.heatmap.sheet.HeatmapViewModel
import app.map.MapDrawerEvents
import app.map.MapLayerController
import app.map.MapViewModel
import app.resources.style.MapService
import app.rx.observeOnMainObservable
import app.rx.disposedBy
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.koin.core.KoinComponent

/**
 * Heatmaps controller
 */
internal class HeatmapController(
    private val viewModel: MapViewModel,
    private val binding: PropertyDetailsContentBinding,
    private val mapView: MapView,
    private val onHeatMapsActivated: () -> Unit,
    private val onHeatMapsClosed: () -> Unit
) : MapCallbacks, KoinComponent {
    /**
     * The sheet controller gets onHeatmapBottomSheetClosed as its close callback, so a close
     * started inside the sheet also clears this controller's flag and informs the host.
     */
    private val bottomSheetController = HeatmapSheetController(
        binding.root.context,
        binding,
        viewModel.mapLocationTracker,
        ::onHeatmapBottomSheetClosed
    )
    /**
     * setSheetVisible acts only when the requested value differs from this flag, so repeated show
     * or hide events from either subscription do nothing.
     */
    private var heatmapVisible = false
    private val disposables = CompositeDisposable()

    init {
        // With a peek height of zero a collapsed sheet shows nothing; if the behavior is null the
        // call is skipped.
        bottomSheetController.heatmapsBottomBehavior?.setPeekHeight(0)
        viewModel.mapDrawerCoordinator.events()
            .observeOnMainObservable()
            .subscribe {
                // Any other event type falls through the when and is ignored.
                when (it) {
                    is MapDrawerEvents.MapDrawerEvent.HeatmapClickEvent -> setSheetVisible(true)
                    is MapDrawerEvents.MapDrawerEvent.HeatmapClosed -> setSheetVisible(false)
                }
            }
            .disposedBy(disposables)

        viewModel.mapDrawerCoordinator.drawerEvents.observeOnMainObservable()
            .subscribe {
                // Any drawer state other than Open hides the sheet, but only while the sheet is in
                // its OVERVIEW state, so other sheet states stay visible.
                if (it !is MapDrawerEvents.Drawer.Open) {
                    if (bottomSheetController.viewModel.getBottomSheetState() == HeatmapViewModel.BottomSheetState.OVERVIEW) {
                        setSheetVisible(false)
                    }
                }
            }
            .disposedBy(disposables)

        // findViewById may return null here, in which case the text is left unchanged.
        binding.root.findViewById<android.widget.TextView>(R.id.factorsText)?.text = binding.root.context.resources.getString(R.string.local_factors_multiple)
    }

    private fun onHeatmapBottomSheetClosed() {
        viewModel.mapDrawerCoordinator.eventSubject.onNext(MapDrawerEvents.MapDrawerEvent.HeatmapClosed())
        heatmapVisible = false
        onHeatMapsClosed()
    }

    /** Closes the heat-map sheet when it is open; true when the back press was used so. */
    fun handleBackPress(): Boolean {
        // Returning false lets the caller handle the back press itself.
        if (!heatmapVisible) {
            return false
        }
        setSheetVisible(false)
        // setSheetVisible has already set heatmapVisible to false, so this call adds the
        // HeatmapClosed event and the host callback.
        onHeatmapBottomSheetClosed()
        return true
    }

    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }

    override fun onPause() {
        // Pausing hides the sheet and resets the layer, but unlike a back press it does not call
        // onHeatMapsClosed.
        setSheetVisible(false)
    }

    override fun onDestroy() {
        // CompositeDisposable.clear disposes every subscription it holds but leaves the container
        // reusable.
        disposables.clear()
        bottomSheetController.disposables.clear()
        bottomSheetController.viewModel.disposables.clear()
    }

    fun setSheetVisible(visible: Boolean) {
        if (heatmapVisible != visible) {
            if (visible) {
                bottomSheetController.showHeatmaps()
                onHeatMapsActivated()
            } else {
                // reset the selected layer
                val heatmapViewModel = viewModel.mapLocationTracker
                // NoLayer(true) is written only when some layer is set, so an already empty state
                // is not set again.
                if (heatmapViewModel.heatmapState !is HeatmapViewModel.HeatmapState.NoLayer) {
                    val noLayer = HeatmapViewModel.HeatmapState.NoLayer(true)
                    heatmapViewModel.setHeatmapState(noLayer)
                }
                bottomSheetController.hideHeatmaps()
                bottomSheetController.hideCards()
            }
            // The flag is updated only after the sheet calls have run.
            heatmapVisible = visible
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override fun onAttach(context: Context) {
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onShown() {
    }

    override fun onHidden() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun onDetach() {
    }

    override fun onMapReady(map: GoogleMap) {
    }

    override fun onMapLongClick(map: GoogleMap, location: LatLng) {
    }

    override fun onMapLoaded(map: GoogleMap) {
    }

    override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) {
        // Until the map layers are ready, the sheet controller does not receive a layer manager
        // from here.
        bottomSheetController.layerManager = layerManager
    }

    override fun onMapDestroy(map: GoogleMap) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
