/*
 * Shows a property on an embedded MapView with its parcel outline and a custom marker, and moves
 * the camera as a map/lot toggle changes. bind stores the entry and asks for the map
 * asynchronously. onMapReady then draws the overlay and marker, publishes the map through
 * mapReadyObservable and subscribes to the toggle state. When the context is a LifecycleOwner, the
 * view observes its lifecycle and forwards start, resume, pause, stop and destroy to the MapView.
 * The toggle subscription is dropped on pause and made again on resume.
 */
package com.veldavan.veldavan.streetView.propertyLocation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.adapter.ViewBinder
import app.databinding2.PropertyLocationBinding
import app.listing.details.PropertyDetailsFormatter
import app.map.entry.PropertyMapEntry
import app.map.toggle.MapToggleViewModel
import app.map.MapMarkerFactory
import app.map.PropertyMarkerData
import app.ui.text.Optional
import app.rx.disposedBy
import app.ui.util.propertyCoordinate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.data.geojson.GeoJsonLayer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class PropertyLocationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<PropertyMapEntry>, OnMapReadyCallback, LifecycleObserver {

    private var viewModel: PropertyMapEntry? = null

    private val binding: PropertyLocationBinding = PropertyLocationBinding.inflate(LayoutInflater.from(context), this, true)
    private var map: GoogleMap? = null
    private var parcelLayer: GeoJsonLayer? = null

    /**
     * Starts with an empty Optional so subscribers get a value before the map is ready. Only
     * onMapReady, and only for a property with a coordinate, pushes the real map.
     */
    private val mapReadySubject: BehaviorSubject<Optional<GoogleMap?>> = BehaviorSubject.createDefault(Optional<GoogleMap?>(null))

    private val compositeDisposable = CompositeDisposable()

    val mapReadyObservable: Observable<Optional<GoogleMap?>>
        get() = mapReadySubject.hide()

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }

        // The MapView needs onCreate before its other lifecycle calls. Null means no saved state
        // is restored.
        binding.mapView.onCreate(null)
    }

    override fun bind(viewModel: PropertyMapEntry) {
        this.viewModel = viewModel

        binding.mapView.getMapAsync(this)
    }

    /**
     * Does nothing when no entry is bound or the entry has no toggle view model. LOT_VIEW switches
     * to satellite and fits the parcel bounds with 40 px padding. MAP_VIEW switches to the normal
     * map and centres on the property at zoom 17.
     */
    private fun subscribeToMapMode() {
        viewModel?.mapToggleViewModel?.stateObservable?.subscribe {
            if (it == MapToggleViewModel.MapTab.LOT_VIEW) {
                map?.mapType = GoogleMap.MAP_TYPE_SATELLITE

                parcelLayer?.boundingBox?.let {
                    map?.moveCamera(CameraUpdateFactory.newLatLngBounds(it, 40))
                }
            } else if (it == MapToggleViewModel.MapTab.MAP_VIEW) {
                map?.mapType = GoogleMap.MAP_TYPE_NORMAL

                viewModel?.let { it.property.propertyCoordinate }?.let {
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 17f))
                }
            }
        }?.disposedBy(compositeDisposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        binding.mapView.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        binding.mapView.onPause()

        // Clearing the subscription stops toggle-driven camera moves while paused; onResume
        // subscribes again.
        compositeDisposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        binding.mapView.onResume()

        subscribeToMapMode()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        binding.mapView.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        binding.mapView.onStop()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // With no bound entry the map is stored but nothing is drawn.
        val entry = viewModel ?: return
        // Removes the previous overlay and markers so a repeated ready callback does not stack
        // drawings.
        parcelLayer?.removeLayerFromMap()
        parcelLayer = null
        googleMap.clear()
        // When the property has no coordinate, nothing is drawn, published or subscribed.
        entry.property.propertyCoordinate?.let { latLng ->
            // Update the location and zoom of the MapView
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))

            parcelLayer = PropertyDetailsFormatter.createParcelOverlay(entry.property, googleMap)
            parcelLayer?.addLayerToMap()

            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MapMarkerFactory.createPropertyBitmap(PropertyMarkerData(entry.property), context)))
            googleMap.addMarker(markerOptions)

            mapReadySubject.onNext(Optional(googleMap))

            subscribeToMapMode()
        }
    }
}
