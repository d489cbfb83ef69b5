package app.map.filters

import app.fragment.FragmentDelegate
import app.map.MapLayerController
import app.resources.style.MapService
import com.google.android.gms.maps.model.LatLng

interface MapCallbacks : FragmentDelegate {
  fun onMapReady(map: c.e.a.a.i.b)
  fun onMapLongClick(map: c.e.a.a.i.b, location: LatLng)
  fun onMapLoaded(map: c.e.a.a.i.b)
  fun onMapLayersReady(map: c.e.a.a.i.b, layerManager: MapLayerController, mapService: MapService)
  fun onMapDestroy(map: c.e.a.a.i.b)
}
