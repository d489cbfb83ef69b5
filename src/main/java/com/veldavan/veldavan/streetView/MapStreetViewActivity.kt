/*
 * Shows one property's location map, street view and map toggle, with a heatmap bottom sheet below
 * them. onCreate binds the layout to a MapController view model and reads the address id and
 * starting tab from the intent. It then looks the property up and binds the three views once the
 * result arrives. It also creates a HeatmapSheetController, and the marker and info-window
 * callbacks forward to that controller's layer manager. All subscriptions share one
 * CompositeDisposable, which onDestroy disposes along with the controller's own disposables.
 */
package com.veldavan.veldavan.streetView

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding2.ViewModelBinding
import app.heatmap.sheet.BottomSheetStateConsumer
import app.heatmap.sheet.HeatmapSheetController
import app.heatmap.sheet.HeatmapViewModel
import app.heatmap.sheet.MapController
import app.heatmap.sheet.MapSetupConsumer
import app.map.toggle.MapToggleViewModel
import app.property.lookup.CachedPropertyRepository
import app.rx.disposedBy
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class MapStreetViewActivity : AppCompatActivity(), KoinComponent,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.InfoWindowAdapter {

    private val propertyFactory: CachedPropertyRepository by inject()
    private var binding: ViewModelBinding? = null
    private var viewModel: MapController? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val localBinding: ViewModelBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_map_street_view)
        val localViewModel = ViewModelProvider(this).get(MapController::class.java)
        this.binding = localBinding
        this.viewModel = localViewModel
        localBinding.setViewModel(localViewModel)

        val activity = intent.extras

        if (activity != null) {

            val addressId = activity.getLong(EXTRA_ADDRESS_ID, 0)
            // The cast needs EXTRA_INITIAL_STATE to be present whenever any extras are, because a
            // missing value makes this cast throw.
            var initialState = activity.getSerializable(EXTRA_INITIAL_STATE) as MapToggleViewModel.MapTab
            // LOT_VIEW is never used as the starting tab here and is replaced by MAP_VIEW.
            if (initialState == MapToggleViewModel.MapTab.LOT_VIEW) {
                initialState = MapToggleViewModel.MapTab.MAP_VIEW
            }

            // getLong returns 0 when the extra is absent, so a missing or non-positive id skips
            // the lookup and leaves the three views unbound.
            if (addressId > 0) {

                // The views are bound inside the success callback, so they stay empty until the
                // lookup emits. Errors are only logged.
                propertyFactory.findById(addressId)
                        .subscribe({ property ->

                            this.viewModel?.bindProperty(property, initialState)

                            localBinding.propertyLocation.bind(localViewModel.mapViewModel)

                            localBinding.streetView.bind(localViewModel.lotViewModel)

                            localBinding.mapToggle.bind(localViewModel.mapToggleViewModel)

                        }, Timber::e).disposedBy(compositeDisposable)
            }
        }

        heatmapDelegate =
                HeatmapSheetController(this, localBinding.innerBinding, localViewModel.stateHolder)
        binding?.apply {
            propertyLocation.mapReadyObservable.subscribe(
                    MapSetupConsumer(this@apply, this@MapStreetViewActivity),
                    Timber::e
            )
                    .disposedBy(compositeDisposable)
        }

        this.viewModel?.run {

            mapToggleViewModel.stateObservable
                    .subscribe(BottomSheetStateConsumer(this, this@MapStreetViewActivity),
                            Timber::e)
                    .disposedBy(compositeDisposable)

        }

        // This reads the toggle state at this moment, which can come before bindProperty applies
        // initialState if the lookup finishes later.
        if (localViewModel.mapToggleViewModel.currentState == MapToggleViewModel.MapTab.MAP_VIEW) {
            this.heatmapDelegate?.heatmapsBottomBehavior?.let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the activity's own subscriptions live here. The controller's disposables and its
        // view model's disposables are disposed separately below.
        compositeDisposable.dispose()
        this.heatmapDelegate?.run {
            // Dispose Map view disposable
            disposables.dispose()
            // Dispose view Model disposable
            viewModel.disposables.dispose()
        }
    }

    /**
     * Stays null until onCreate runs, and while it or its layer manager is null the map callbacks
     * below return null or false.
     */
    var heatmapDelegate: HeatmapSheetController? = null

    override fun getInfoWindow(marker: Marker): View? = heatmapDelegate?.layerManager?.getInfoWindow(
        marker
    )

    override fun getInfoContents(marker: Marker) = heatmapDelegate?.layerManager?.getInfoContents(marker)

    /**
     * Returning false lets GoogleMap apply its default marker-click behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean = heatmapDelegate?.layerManager?.onMarkerClick(marker) ?: false

    override fun onBackPressed() {
        this.viewModel?.run {

            // With no layer in the state holder, or on the street view tab, back clears the
            // controller's layer if it has one and otherwise leaves the activity. For example, in
            // street view with a layer shown, the first back clears the layer and the second
            // finishes. With a layer on the map tab, back only clears it through the state holder.
            // Nothing happens while either object is null.
            when {
                this.stateHolder.heatmapState is HeatmapViewModel.HeatmapState.NoLayer || mapToggleViewModel.currentState == MapToggleViewModel.MapTab.STREET_VIEW ->
                    heatmapDelegate?.run {
                        // Checks if the state is not given. If it is then it will do BackPressed for whole activity
                        if (viewModel.heatmapState !is HeatmapViewModel.HeatmapState.NoLayer) {
                            viewModel.setHeatmapState(HeatmapViewModel.HeatmapState.NoLayer(false))
                        } else {
                            super.onBackPressed()
                        }


                    }
                else -> {
                    this.stateHolder.setHeatmapState(HeatmapViewModel.HeatmapState.NoLayer(false))
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate.
         */
        const val EXTRA_ADDRESS_ID = "addressId"
        const val EXTRA_INITIAL_STATE = "initialState"
    }

}
