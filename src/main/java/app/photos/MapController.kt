/*
 * Centers a Google map on a property's coordinates once the map reports that it is ready, and
 * keeps the map reference for later use.
 */
package app.photos

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.propertyService.models.Property

class MapController(
        var property: Property? = null
) : androidx.databinding.BaseObservable(), OnMapReadyCallback {

    var map: GoogleMap? = null

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The map is stored first, so it is kept even when the property, its location or either
        // coordinate is missing and the method returns early.
        val loc = property?.geoLocation ?: return
        val latitude = loc.latitude ?: return
        val longitude = loc.longitude ?: return
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
        // close zoom on the property, then switch the map type
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
        map?.mapType = 2
    }

    companion object
}
