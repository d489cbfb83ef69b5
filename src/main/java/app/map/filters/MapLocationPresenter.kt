/*
 * Drives the search map's location startup from a map lifecycle delegate. init stores the map
 * service and first-start flag, then gives the view model a callback that asks for the permission
 * through the fragment. When a permission result arrives under this presenter's request code with
 * at least one grant, the same startup runs again with the stored service and flag. Every other
 * MapCallbacks hook does nothing here.
 */
package app.map.filters

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.map.MapLayerController
import app.map.MapViewModel
import app.resources.style.MapService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * The search map's location permission: on the map's first start it shows the user's location when the
 * permission is held, else asks for it (request code [REQUEST_LOCATION_PERMISSION]; the answer is
 * handled by [MapLocationController]); once it is granted, it shows the user's location as a start with it held does.
 */
class MapLocationPresenter(
    private val fragment: Fragment,
    private val viewModel: MapViewModel
) : MapCallbacks {

    /**
     * Null until init runs, so a permission result that arrives before that is dropped by the
     * early return in onRequestPermissionsResult.
     */
    private var mapService: MapService? = null
    /**
     * Kept so that the rerun after a grant gives the view model the same first-start flag that
     * init was given.
     */
    private var firstStart = true

    fun init(mapService: MapService, firstStart: Boolean) {
        this.mapService = mapService
        this.firstStart = firstStart
        viewModel.setupLocationForStartup(mapService, RequestLocationPermission(this), firstStart)
    }

    fun requestLocationPermission() {
        // Asks for fine and coarse location together; a grant of either one counts, because the
        // result check accepts any granted entry.
        fragment.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_LOCATION_PERMISSION
        )
    }

    override fun onAttach(context: Context) {}

    override fun onCreate() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onHidden() {}

    override fun onShown() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onDetach() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val mapService = mapService ?: return
        // Example: fine denied and coarse granted gives grantResults [DENIED, GRANTED], which
        // passes. An empty array, as a cancelled request returns, fails the any check, so nothing
        // reruns.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            viewModel.setupLocationForStartup(mapService, RequestLocationPermission(this), firstStart)
        }
    }

    override fun onMapReady(map: GoogleMap) {}

    override fun onMapLongClick(map: GoogleMap, location: LatLng) {}

    override fun onMapLoaded(map: GoogleMap) {}

    override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) {}

    override fun onMapDestroy(map: GoogleMap) {}

    companion object {
        const val REQUEST_LOCATION_PERMISSION = 7478
    }
}
