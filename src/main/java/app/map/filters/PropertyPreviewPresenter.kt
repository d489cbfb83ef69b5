package app.map.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.map.MapDrawerEvents.DrawerState
import app.map.MapLayerController
import app.map.MapViewModel
import app.resources.style.MapService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.search.PropertyPreviewFragment
import io.reactivex.disposables.Disposable

/**
 * The property preview card over the search map ([previewControl] holds the PropertyPreviewFragment):
 * shown while a property is selected; hiding it clears the selection.
 * A marker tap sets the drawer to [DrawerState.Property] and selects the property; the card shows for that
 * state, and the PropertyPreviewFragment (added once to [previewControl]) lists the selected property.
 */
class PropertyPreviewPresenter(
    private val viewModel: MapViewModel,
    private val previewControl: View
) : MapCallbacks {

    fun updatePreviewVisibility(visible: Boolean) {
        previewControl.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            viewModel.mapPropertySelectionViewModel.clearSelection()
        }
    }

    override fun onAttach(context: Context) {}

    override fun onCreate() {}

    private var drawerSubscription: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map fragment whose view holds previewControl hosts the card as its child.
        val fragments = FragmentManager.findFragment<Fragment>(previewControl).childFragmentManager
        if (fragments.findFragmentById(previewControl.id) !is PropertyPreviewFragment) {
            fragments.beginTransaction().replace(previewControl.id, PropertyPreviewFragment()).commitAllowingStateLoss()
        }
        // The map fragment calls this both when adding the delegate and from its own onViewCreated.
        drawerSubscription?.dispose()
        drawerSubscription = viewModel.mapDrawerCoordinator.drawerState.subscribe {
            updatePreviewVisibility(it is DrawerState.Property)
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
