package app.map.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.map.MapDrawerEvents.DrawerState
import app.map.MapLayerController
import app.map.MapViewModel
import app.melbevio.preview.adapter.MelbeVioViewModel
import app.melbevio.preview.adapter.PreviewSource
import app.resources.style.MapService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.search.melbevioPreview.MelbevioPreviewFragment
import io.reactivex.disposables.Disposable

/**
 * The building preview over the search map ([previewControl] holds the building's units): shown while a
 * building (a [PreviewSource], as a building marker carries) is bound, hidden when none is or the drawer shows no building.
 */
class MelbevioPreviewPresenter(
    private val fragment: Fragment,
    private val viewModel: MapViewModel,
    private val previewControl: View
) : MapCallbacks {

    var building: PreviewSource? = null
        private set

    fun bindBuilding(building: PreviewSource?) {
        this.building = building
        previewControl.visibility = if (building != null) View.VISIBLE else View.GONE
        if (building != null) showBuilding(building)
    }

    // The units are listed by a MelbevioPreviewFragment in previewControl, which shares the map's MelbeVioViewModel.
    private fun showBuilding(building: PreviewSource) {
        ViewModelProvider(fragment).get(MelbeVioViewModel::class.java).present(building)
        val fragments = fragment.childFragmentManager
        if (fragments.findFragmentById(previewControl.id) !is MelbevioPreviewFragment) {
            fragments.beginTransaction().replace(previewControl.id, MelbevioPreviewFragment()).commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {}

    override fun onCreate() {}

    private var drawerSubscription: Disposable? = null

    // The preview closes when the drawer no longer shows a building (back, a property or the current location)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        drawerSubscription?.dispose()
        drawerSubscription = viewModel.mapDrawerCoordinator.drawerState.subscribe {
            if (it !is DrawerState.Building) bindBuilding(null)
        }
    }

    override fun onHidden() {}

    override fun onShown() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        drawerSubscription?.dispose()
    }

    override fun onDetach() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    override fun onMapReady(map: GoogleMap) {}

    override fun onMapLongClick(map: GoogleMap, location: LatLng) {}

    override fun onMapLoaded(map: GoogleMap) {}

    override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) {}

    override fun onMapDestroy(map: GoogleMap) {}
}
