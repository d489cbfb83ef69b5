package com.veldavan.veldavan.streetView

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veldavan.dal.network.services.propertyService.PropertyFactory
import com.veldavan.veldavan.R
import com.veldavan.veldavan.databinding.ActivityMapStreetViewBinding
import com.veldavan.veldavan.streetView.mapToggle.MapToggleViewModel
import com.veldavan.veldavan.utils.disposedBy
import io.reactivex.disposables.CompositeDisposable
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import timber.log.Timber

class MapStreetViewActivity : AppCompatActivity(), KoinComponent,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.InfoWindowAdapter {

    private val propertyFactory: PropertyFactory by inject()
    private var binding: ActivityMapStreetViewBinding? = null
    private var viewModel: MapStreetViewModel? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val localBinding: ActivityMapStreetViewBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_map_street_view)
        val localViewModel = ViewModelProvider(this).get(MapStreetViewModel::class.java)
        this.binding = localBinding
        this.viewModel = localViewModel
        localBinding.viewModel = localViewModel

        val activity = intent.extras

        if (activity != null) {

            val addressId = activity.getLong(EXTRA_ADDRESS_ID, 0)
            var initialState = activity.getSerializable(EXTRA_INITIAL_STATE) as MapToggleViewModel.State
            if (initialState == MapToggleViewModel.State.LOT_VIEW) {
                initialState = MapToggleViewModel.State.MAP_VIEW
            }

            if (addressId > 0) {

                propertyFactory.findById(addressId)
                        .subscribe({ property ->

                            this.viewModel?.bindProperty(property, initialState)

                            localBinding.propertyLocation.bind(localViewModel.propertyLocationViewModel)

                            localBinding.streetView.bind(localViewModel.streetViewModel)

                            localBinding.mapToggle.bind(localViewModel.mapToggleViewModel)

                        }, Timber::e).disposedBy(compositeDisposable)
            }
        }

        heatmapDelegate =
                HeatmapSheetController(this, localBinding.heatmapsLayout, localViewModel.stateHolder)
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

        if (localViewModel.mapToggleViewModel.currentState == MapToggleViewModel.State.MAP_VIEW) {
            this.heatmapDelegate?.heatmapsBottomBehavior?.let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        this.heatmapDelegate?.run {
            // Dispose Map view disposable
            disposables.dispose()
            // Dispose view Model disposable
            viewModel.disposables.dispose()
        }
    }

    private var heatmapDelegate: HeatmapSheetController? = null

    override fun getInfoWindow(marker: Marker): View? = heatmapDelegate?.layerManager?.getInfoWindow(
        marker
    )

    override fun getInfoContents(marker: Marker) = heatmapDelegate?.layerManager?.getInfoContents(marker)

    override fun onMarkerClick(marker: Marker): Boolean = heatmapDelegate?.layerManager?.onMarkerClick(marker) ?: false

    override fun onBackPressed() {
        this.viewModel?.run {

            when {
                this.stateHolder.heatmapState is HeatmapViewModel.HeatmapState.NoLayer || mapToggleViewModel.currentState == MapToggleViewModel.State.STREET_VIEW ->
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
        const val EXTRA_ADDRESS_ID = "addressId"
        const val EXTRA_INITIAL_STATE = "initialState"
    }

}
