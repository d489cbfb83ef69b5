package app.map.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.map.MapLayerController
import app.map.MapViewModel
import app.resources.style.MapService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * The property preview card over the search map ([previewControl] holds the PropertyPreviewFragment):
 * shown while a property is selected; hiding it clears the selection.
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

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    override fun onMapReady(map: GoogleMap) {}

    override fun onMapLongClick(map: GoogleMap, location: LatLng) {}

    override fun onMapLoaded(map: GoogleMap) {}

    override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) {}

    override fun onMapDestroy(map: GoogleMap) {}
}
