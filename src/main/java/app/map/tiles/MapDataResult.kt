/*
 * Bundles one map update's clustered markers, standalone markers and marker holders to remove.
 */
package app.map.tiles

import app.map.MarkerModel
import app.map.marker.BaseMarker
import app.map.marker.SearchResultMarker

data class MapDataResult(
        val clusterMarkers: List<ClusterMarkers>,
        val nonClusterMarkers: List<MarkerModel>,
        val holdersToRemove: List<BaseMarker>,
        val currentCluster: SearchResultMarker? = null,
        val newCluster: SearchResultMarker? = null
)
