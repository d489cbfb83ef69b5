/*
 * Holds a marker holder together with its details, both replaceable.
 */
package app.map

import app.map.marker.BaseMarker

data class MarkerModel(
        var holder: BaseMarker,
        var details: MarkerDetails
)
