/*
 * Shows a property's location on a map for a view model and reports map gestures to analytics. In
 * init the MapView gets onCreate. bind stores the model, hands it to data binding and asks the
 * MapView for its map. When the map arrives, onMapReady styles it, centres it on the property,
 * adds a marker whose icon reflects the location value adjustment, overlays an average-price heat
 * map and installs a camera listener. saveState forwards instance state to the MapView, and
 * lastPanPosition is the only state kept between camera callbacks.
 */
package com.veldavan.veldavan.avmDeepDive.locationDeepDive

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.veldavan.R
import app.adapter.ViewBinder
import app.heatmap.layer.HeatMapOverlay
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import app.databinding2.LocationDeepDiveBinding4
import app.ui.locationdeepdive.LocationDeepDiveViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class LocationDeepDiveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<LocationDeepDiveViewModel>, KoinComponent, OnMapReadyCallback {

    /**
     * Declared before init, so the inflated child views such as mapView already exist when init
     * runs.
     */
    val binding: LocationDeepDiveBinding4 = LocationDeepDiveBinding4.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: LocationDeepDiveViewModel? = null
    /**
     * Whole zoom level seen at the last camera-move start; it stays null until the first move, so
     * that move logs only the pan event.
     */
    private var lastPanPosition: Int? = null

    private val analyticsUtility: AnalyticsUtility by inject()

    init {

        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // MapView needs onCreate before getMapAsync; passing null restores no earlier map state
        // here.
        binding.mapView.onCreate(null)

    }

    override fun bind(viewModel: LocationDeepDiveViewModel) {
        // Returning early on an equal model stops a second getMapAsync, which would add another
        // marker and overlay to the same map.
        if (this.viewModel == viewModel) {
            return
        }

        this.viewModel = viewModel

        binding.setViewModel(viewModel)
        // The callback comes later and reads this.viewModel at that moment, so the most recently
        // bound model is the one drawn.
        binding.mapView.getMapAsync(this)

        binding.scaleView.bind(viewModel.mapScaleModel)

        binding.executePendingBindings()
    }

    fun saveState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onMapReady(map: GoogleMap) {
        viewModel?.let { viewModel ->
            if (viewModel.showDetails == false) {
                map.uiSettings
                        .setAllGesturesEnabled(false)
            }

            val mapStyle = MapStyleOptions.loadRawResourceStyle(context, R.raw.house_canary_map_style)
            map.setMapStyle(mapStyle)

            viewModel.model.propertyCoordinate?.let { latLong ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLong, 16f))

                // A null adjustment counts as 0, so -3 gets the negative icon while 0 or 5 gets
                // the positive one.
                val iconResource = if ((viewModel.model.locationValueAdjustment?:0) < 0) { BitmapDescriptorFactory.fromResource(R.drawable.location_deep_dive_negative) } else { BitmapDescriptorFactory.fromResource(R.drawable.location_deep_dive_positive) }
                map.addMarker(MarkerOptions()
                        .position(latLong)
                        .icon(iconResource)
                        .anchor(0.5f, 0.66f))
            }

            val heatMapTileProvider = TileOverlayOptions()
                    .tileProvider(HeatMapOverlay(Layer.AvgPrice, { map.projection.visibleRegion }, viewModel.scaleConfigSubject, context))
            map.addTileOverlay(heatMapTileProvider)

            // Runs at the start of every camera move, so a pan event is logged even for pure zoom
            // gestures.
            val cameraChangeListener = GoogleMap.OnCameraMoveStartedListener { _ ->

                analyticsUtility.logEvent(EventName.ClickPropDetailsDiveBlockPan, EventCategory.PropertyDetails)
                // Zoom is truncated, so a move from 15.2 to 15.8 logs neither zoom in nor zoom
                // out.
                val position = map.cameraPosition.zoom.toInt()

                // Compare with the previous position to log zooming in or out
                lastPanPosition?.let {
                    if (position > it) {
                        analyticsUtility.logEvent(EventName.ClickPropDetailsDiveBlockIn, EventCategory.PropertyDetails)
                    } else if (position < it) {
                        analyticsUtility.logEvent(EventName.ClickPropDetailsDiveBlockOut, EventCategory.PropertyDetails)
                    }
                }

                lastPanPosition = position
            }
            map.setOnCameraMoveStartedListener(cameraChangeListener)
        }
    }
}
