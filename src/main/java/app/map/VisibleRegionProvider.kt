/*
 * Returns, on each call, the map area now on screen, read from the map's projection.
 */
package app.map

import com.google.android.gms.maps.model.VisibleRegion

class VisibleRegionProvider(private val mapLayerController: MapLayerController) : () -> VisibleRegion {
    override fun invoke(): VisibleRegion {
        val projection = mapLayerController.mapService.map.projection
        return projection.visibleRegion
    }
}
