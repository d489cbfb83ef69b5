/*
 * Turns a Property into a PropertyMarker2 placed at its geographic location, or into null when
 * that location is incomplete. The marker options come from the shared MapMarkerFactory instance,
 * using the Context given at construction. The marker also receives the factory's viewed,
 * watchlist, ignored and visibility services, keyed by the property's address id.
 */
package app.map

import android.content.Context
import app.map.marker.PropertyMarker2
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.propertyService.models.Property

class PropertyMarkerMapper<T, R>(private val countEvent: Context) : s0.a.e0.n<Property, PropertyMarker2?> {

    override fun apply(property: Property): PropertyMarker2? {
        val propertyMarkerData = PropertyMarkerData(property)

        // A missing geoLocation, latitude or longitude returns null before any options or services
        // are fetched, so callers must handle null results.
        val latitude = property.geoLocation?.latitude?.toDouble() ?: return null
        val longitude = property.geoLocation?.longitude?.toDouble() ?: return null

        val options = MapMarkerFactory.instance.buildMarkerOptions(
                propertyMarkerData,
                LatLng(latitude, longitude),
                countEvent)

        val viewedPropertyService = MapMarkerFactory.instance.viewedPropertyService2
        val watchlistService = MapMarkerFactory.instance.watchlistService2
        val ignoredPropertyService = MapMarkerFactory.instance.ignoredPropertyService2
        val mapPropertyVisibilityService = MapMarkerFactory.instance.mapPropertyVisibilityService2
        val propertyMarker = PropertyMarker2(
                property.address.id,
                options,
                null,
                viewedPropertyService = viewedPropertyService,
                watchlistService = watchlistService,
                ignoredPropertyService = ignoredPropertyService,
                mapPropertyVisibilityService = mapPropertyVisibilityService)

        // The property field receives a new PropertyMarkerData, separate from the instance used to
        // build the options.
        propertyMarker.property = PropertyMarkerData(property)
        return propertyMarker
    }
}
