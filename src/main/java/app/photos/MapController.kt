package app.photos

import c.e.a.a.d.o.s
import c.e.a.a.i.b
import c.e.a.a.i.d
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.propertyService.models.Property

class MapController(
        var property: Property? = null
) : r0.k.a(), d {

    var map: b? = null

    override fun u(googleMap: b?) {
        map = googleMap
        val loc = property?.geoLocation ?: return
        val latitude = loc.latitude ?: return
        val longitude = loc.longitude ?: return
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
        // close zoom on the property, then switch the map type
        map?.g(s.z0(latLng, 19f))
        map?.i(2)
    }

    companion object
}
