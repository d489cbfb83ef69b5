package app.map

import app.listing.details.PropertyDetailsFormatter
import com.veldavan.dal.network.services.propertyService.models.Property

class PropertyConsumer<T>(
        private val map: c.e.a.a.i.b,
        private val owner: SearchMapFragment,
        details: MarkerDetails.Item) : s0.a.e0.f<T> {

    override fun accept(t: T) {
        owner.activePolygon = PropertyDetailsFormatter.createParcelOverlay(t as Property, map)
        owner.activePolygon?.b()
    }
}
