/*
 * Map marker for one property id whose icon is redrawn when that property's viewed, watchlist or
 * ignored status changes after attach, and whose visibility follows a shared visibility stream.
 * Those subscriptions live in the base disposables and end on detach, while the icon render job is
 * held on its own and is disposed there too. A WaveAnimator overlay is hidden on create, shown at
 * the marker when the map becomes visible, and resized on zoom.
 */
package app.map.marker

import android.content.Context
import app.map.MapMarkerFactory
import app.map.PropertyMarkerData
import app.property.viewed.ViewedPropertyRepository
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoSingle
import app.watchlist.WatchlistManager
import io.reactivex.rxkotlin.addTo
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber

class PropertyMarker2(
    val propertyId: Long,
    options: MarkerOptions,
    override var tileInput: TileInput?,
    val viewedPropertyService: ViewedPropertyRepository,
    val watchlistService: WatchlistManager,
    val ignorePropertyService: IgnoredPropertyService,
    val mapPropertyVisibilityService: MapPropertyVisibilityService
) : BaseMarker(options), TileSource {
    private val overlay = WaveAnimator()
    var property: PropertyMarkerData? = null
    private var disposable: Disposable? = null

    /**
     * Class string plus the id, so every marker for the same property gets the same key; id 42
     * gives "class app.map.marker.PropertyMarker242".
     */
    override val key: String get() = "${PropertyMarker2::class.java}$propertyId"

    override fun loadTiles(tileInput: TileInput?) {
        this.tileInput = tileInput
    }

    /**
     * Matches this instance or another PropertyMarker2 with the same property id; any other marker
     * type never matches.
     */
    override fun isSameMarker(holder: BaseMarker): Boolean {
        return when {
            this === holder -> true
            holder is PropertyMarker2 -> propertyId == holder.propertyId
            else -> false
        }
    }

    override fun attach(marker: Marker, context: Context) {
        super.attach(marker, context)

        // Each source skips its current value, so only later changes refresh the icon.
        viewedPropertyService.observeAnyViewed(listOf(propertyId))
            .skip(1)
            .subscribe({ updateIcon(context) }, Timber::e)
            .addTo(disposables)

        watchlistService.observeWatched(propertyId)
            .skip(1)
            .subscribe({ updateIcon(context) }, Timber::e)
            .addTo(disposables)

        ignorePropertyService.addressStatus(propertyId)
            .skip(1)
            .subscribe({ updateIcon(context) }, Timber::e)
            .addTo(disposables)

        // Not skipped, so every emission, the first included, sets visibility on the Marker passed
        // in rather than on the field.
        mapPropertyVisibilityService.visibilityObservable
            .subscribe({ show -> marker.isVisible = show }, Timber::e)
            .addTo(disposables)
    }

    override fun onCreate(map: GoogleMap, mapView: MapView, context: Context) {
        super.onCreate(map, mapView, context)
        overlay.hideWaveAnimation(mapView)
    }

    override fun detach() {
        super.detach()
        // The icon render job sits outside disposables, so super.detach does not end it and it is
        // disposed here.
        disposable?.dispose()
    }

    override fun onMapVisible(map: GoogleMap, mapView: MapView, context: Context) {
        super.onMapVisible(map, mapView, context)
        // Shows no overlay when no marker is attached.
        overlay.showWaveAnimation(marker?.position ?: return, map, mapView, context)
    }

    override fun onZoomChanged(previousZoom: Int, zoom: Int, map: GoogleMap) {
        super.onZoomChanged(previousZoom, zoom, map)
        // No-op while the overlay has no animation; otherwise its amount is recomputed from the
        // map.
        overlay.animation?.amount = overlay.calculateDistance(map)
    }

    private fun updateIcon(context: Context) {
        // Redraws need the property data, so status changes before it is set draw nothing.
        val data = property ?: return
        // Cancels any earlier render so an older icon cannot overwrite a newer one.
        disposable?.dispose()

        disposable = Single.just(MapMarkerFactory.createPropertyBitmap(data, context))
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .map(BitmapDescriptorFactory::fromBitmap)
            .subscribe({ icon -> marker?.setIcon(icon) }, Timber::e)
    }
}
