/*
 * Classifies an accumulated search result, together with the zoom level it was requested at, into
 * a list state.
 */
package app.propertylist

import io.reactivex.functions.Function

class StateMapper(private val zoomLevel: Int) : Function<MapPropertiesViewModel.PropertyCollection, MapPropertiesViewModel.PropertyTypeState> {
    override fun apply(collection: MapPropertiesViewModel.PropertyCollection): MapPropertiesViewModel.PropertyTypeState {
        // Conditions are checked in order, and a zoom below 9 wins regardless of results.
        // Otherwise the two flags give four cases: clusters with some hits fall to the else branch
        // as HETEROGENEOUS, while no clusters with no hits is NO_RESULTS.
        return when {
            zoomLevel < 9 -> MapPropertiesViewModel.PropertyTypeState.ZOOM_TOO_FAR
            collection.hasClusters && collection.properties.isEmpty() -> MapPropertiesViewModel.PropertyTypeState.ALL_CLUSTERS
            !collection.hasClusters && collection.properties.isEmpty() -> MapPropertiesViewModel.PropertyTypeState.NO_RESULTS
            !collection.hasClusters && collection.properties.isNotEmpty() -> MapPropertiesViewModel.PropertyTypeState.ALL_PROPERTIES
            else -> MapPropertiesViewModel.PropertyTypeState.HETEROGENEOUS
        }
    }
}
