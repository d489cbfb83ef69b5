/*
 * Builds a parcel overlay on the map for each emitted Property and keeps it as the fragment's
 * activePolygon.
 */
package app.map

import app.listing.details.PropertyDetailsFormatter
import com.veldavan.dal.network.services.propertyService.models.Property
import com.google.android.gms.maps.GoogleMap
import io.reactivex.functions.Consumer

class PropertyConsumer<T>(
        private val map: GoogleMap,
        private val owner: SearchMapFragment,
        details: MarkerDetails.MarkerDetailItem) : Consumer<T> {

    override fun accept(t: T) {
        owner.activePolygon = PropertyDetailsFormatter.createParcelOverlay(t as Property, map)
        // A null overlay leaves nothing added to the map.
        owner.activePolygon?.addLayerToMap()
    }
}
