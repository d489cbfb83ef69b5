/*
 * Holds the two marker maps together; holders copies the marker-to-holder values into a list on
 * first access only.
 */
package app.map.marker

import com.google.android.gms.maps.model.Marker
import java.util.concurrent.ConcurrentHashMap

internal data class MarkerManagerSnapshot(val holderMap: ConcurrentHashMap<Marker, BaseMarker>,
                                          val markerKeys: ConcurrentHashMap<String, Marker>) {
    val holders by lazy { holderMap.values.toList() }
}
