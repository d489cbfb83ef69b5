package app.ui.util

import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.propertyService.models.Property

/** Where the home stands on the map, from its geo location; null when either coordinate is unknown. */
val HomeOwnerProperty.propertyCoordinate: LatLng?
    get() {
        val latitude = geoLocation?.latitude ?: return null
        val longitude = geoLocation?.longitude ?: return null
        return LatLng(latitude.toDouble(), longitude.toDouble())
    }

/** Where the property stands on the map, from its geo location; null when either coordinate is unknown. */
val Property.propertyCoordinate: LatLng?
    get() {
        val latitude = geoLocation?.latitude ?: return null
        val longitude = geoLocation?.longitude ?: return null
        return LatLng(latitude.toDouble(), longitude.toDouble())
    }
