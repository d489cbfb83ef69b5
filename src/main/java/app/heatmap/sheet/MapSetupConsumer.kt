/*
 * Finishes map setup once a GoogleMap arrives, making the activity its marker click listener and
 * info window adapter. When the activity's heatmapDelegate has a view model, it builds a
 * MapLayerController around that map, the MapView inside propertyLocation and the view model. The
 * new controller is stored on the delegate.
 */
package app.heatmap.sheet

import app.databinding2.ViewModelBinding
import app.analytics.heatmap.PdpHeatmapTracker
import app.map.MapLayerController
import app.resources.style.MapService
import app.ui.text.Optional
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.veldavan.veldavan.streetView.MapStreetViewActivity
import com.veldavan.veldavan.R
import io.reactivex.functions.Consumer

class MapSetupConsumer(
    private val binding: ViewModelBinding,
    private val activity: MapStreetViewActivity
) : Consumer<Optional<GoogleMap?>> {
    override fun accept(optionalMap: Optional<GoogleMap?>) {
        // An empty Optional ends setup before any listener is set.
        val googleMap: GoogleMap = optionalMap.component1() ?: return
        googleMap.setOnMarkerClickListener(activity)
        googleMap.setInfoWindowAdapter(activity)
        activity.heatmapDelegate?.viewModel?.let {
            val layerManager = MapLayerController(
                MapService(activity, googleMap),
                binding.propertyLocation.findViewById<MapView>(R.id.map),
                it,
                activity,
                analyticsLogger = PdpHeatmapTracker()
            )
            activity.heatmapDelegate?.layerManager = layerManager
        }
    }
}
