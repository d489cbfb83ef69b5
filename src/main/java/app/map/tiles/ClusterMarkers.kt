/*
 * Pairs one cluster marker holder with the marker models it groups.
 */
package app.map.tiles

import app.map.MarkerModel
import app.map.marker.SearchResultMarker

data class ClusterMarkers(
        val clusterMarkerHolder: SearchResultMarker,
        val markers: List<MarkerModel>
)
