/*
 * Base for map markers: holds the MarkerOptions, the live Marker while attached, and a
 * CompositeDisposable for subscriptions tied to that attachment; the hook methods do nothing until
 * subclasses override them.
 */
package app.map.marker

import android.content.Context
import app.map.roundToPlaces
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.disposables.CompositeDisposable

abstract class BaseMarker(val options: MarkerOptions) {
    val disposables = CompositeDisposable()
    var marker: Marker? = null
    abstract val key: String

    /**
     * Rebuilt from options on every read, with both coordinates passed through roundToPlaces.
     */
    val position: LatLng
        get() {
            val latlng = options.position
            return LatLng(
                roundToPlaces(latlng.latitude, 5),
                roundToPlaces(latlng.longitude, 5)
            )
        }

    open fun isSameMarker(holder: BaseMarker): Boolean = holder == this

    open fun attach(marker: Marker, context: Context) {
        this.marker = marker
    }

    open fun detach() {
        marker = null
        // Uses clear rather than dispose so the container stays usable and a later attach can add
        // new subscriptions.
        disposables.clear()
    }

    open fun onCreate(map: GoogleMap, mapView: MapView, context: Context) {}
    open fun onMapVisible(map: GoogleMap, mapView: MapView, context: Context) {}
    open fun onZoomChanged(previousZoom: Int, zoom: Int, map: GoogleMap) {}
}
