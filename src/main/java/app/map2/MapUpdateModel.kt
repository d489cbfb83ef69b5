/*
 * Value holder pairing an integer zoom level with a LatLngBounds region.
 */
package app.map2

import com.google.android.gms.maps.model.LatLngBounds

data class MapUpdateModel(val zoom: Int, val bounds: LatLngBounds)
