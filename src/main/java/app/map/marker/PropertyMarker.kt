/*
 * Shows a building and its properties as one map marker. After attach, any later change in the
 * viewed or watched state of the building's address ids rebuilds the group icon, and a shared
 * visibility stream shows or hides the marker. Icon updates only reach the map once attach has set
 * the marker. When the map becomes visible, the first property is recorded as viewed and a wave
 * animation starts at the marker, and zoom changes rescale that animation.
 */
package app.map.marker

import android.content.Context
import app.map.MapMarkerFactory
import app.melbevio.preview.adapter.PreviewSource
import app.property.viewed.ViewedPropertyRepository
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoSingle
import app.watchlist.WatchlistManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class PropertyMarker(private val building: PreviewSource,
                     options: MarkerOptions,
                     override var tileInput: TileInput?,
                     private val viewedPropertyService: ViewedPropertyRepository,
                     private val watchlistService: WatchlistManager,
                     private val mapPropertyVisibilityService: MapPropertyVisibilityService) : BaseMarker(options), TileSource {

    /**
     * Owns the wave animation that onCreate hides, onMapVisible shows and onZoomChanged rescales.
     */
    private val markerOverlay: WaveAnimator = WaveAnimator()

    /**
     * Holds the pending icon rebuild, so the next rebuild or detach can dispose it.
     */
    private var iconDisposable: Disposable? = null

    override fun loadTiles(tileInput: TileInput?) {
        this.tileInput = tileInput
    }

    /**
     * Joins the class name, longitude, latitude and property count, so two buildings at one
     * position with equal counts get the same key.
     */
    override val key: String
        get() = PropertyMarker::class.java.toString() + options.position.longitude + options.position.latitude + building.properties.size

    // Markers match when their lowest address ids are equal
    override fun isSameMarker(holder: BaseMarker): Boolean {
        if (this === holder) return true
        if (holder is PropertyMarker) {
            // Both lists are ordered by ascending address id, so each side's lowest id is
            // compared.
            val thisProperty = building.properties.sortedWith(AddressIdComparator(0)).firstOrNull()
            val holderProperty = holder.building.properties.sortedWith(AddressIdComparator(1)).firstOrNull()

            if (thisProperty != null && holderProperty != null) {
                return thisProperty.address.id == holderProperty.address.id
            }

            // Reached when either building has no properties, and falls back to equality with this
            // marker.
            return holder == this
        } else {
            return false
        }
    }

    private fun updateIcon(context: Context) {
        // Disposes the earlier rebuild so that it cannot overwrite a newer icon.
        iconDisposable?.dispose()
        // The icon is set on the main thread, and nothing is set while marker is null.
        iconDisposable = Single.just(MapMarkerFactory.createGroupBitmap(building.properties, context))
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .map(BitmapDescriptorFactory::fromBitmap)
                .subscribe({ icon -> marker?.setIcon(icon) }, Timber::e)
    }

    override fun attach(marker: Marker, context: Context) {
        this.marker = marker

        // skip(1) drops the first emission, so the icon is rebuilt only on later changes to any
        // listed id.
        viewedPropertyService.observeAnyViewed(building.properties.map { it.address.id })
                .skip(1)
                .subscribe({ updateIcon(context) }, Timber::e)
                .addTo(disposables)

        watchlistService.observeAnyWatched(building.properties.map { it.address.id })
                .skip(1)
                .subscribe({ updateIcon(context) }, Timber::e)
                .addTo(disposables)

        // Visibility follows the service stream directly, independent of the icon.
        mapPropertyVisibilityService.visibilityObservable.subscribe({ show: Boolean ->
            marker.isVisible = show
        }, Timber::e).addTo(disposables)

    }

    override fun onCreate(map: GoogleMap, mapView: MapView, context: Context) = markerOverlay.hideWaveAnimation(mapView)

    override fun detach() {
        // Runs the base teardown first, then cancels any pending icon rebuild.
        super.detach()
        iconDisposable?.dispose()
    }

    override fun onMapVisible(map: GoogleMap, mapView: MapView, context: Context) {
        // Only the first property is recorded as viewed, and nothing happens when the building has
        // none.
        building.properties.firstOrNull()?.run { viewedPropertyService.addViewedProperty(address.id) }
        marker?.run { markerOverlay.showWaveAnimation(position, map, mapView, context) }
    }

    override fun onZoomChanged(oldZoom: Int, newZoom: Int, map: GoogleMap) {
        // Does nothing when no animation is running.
        markerOverlay.animation?.amount = markerOverlay.calculateDistance(map)
    }

    private class AddressIdComparator(private val index: Int) : Comparator<QLSpatialSearchDetail> {
        override fun compare(o1: QLSpatialSearchDetail, o2: QLSpatialSearchDetail): Int {
            return when (index) {
                0 -> compareValues(o1.address.id, o2.address.id)
                1 -> compareValues(o1.address.id, o2.address.id)
                else -> throw NullPointerException()
            }
        }
    }


}
