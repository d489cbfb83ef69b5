/*
 * Adds map events to the fragment lifecycle delegate contract, so one object can receive both.
 */
package app.map.filters

import app.fragment.FragmentDelegate
import app.map.MapLayerController
import app.resources.style.MapService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

interface MapCallbacks : FragmentDelegate {
  fun onMapReady(map: GoogleMap)
  fun onMapLongClick(map: GoogleMap, location: LatLng)
  fun onMapLoaded(map: GoogleMap)
  /**
   * Passes the layer controller and map service along with the map.
   */
  fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService)
  fun onMapDestroy(map: GoogleMap)
}
