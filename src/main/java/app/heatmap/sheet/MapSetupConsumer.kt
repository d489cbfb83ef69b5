package app.heatmap.sheet

import app.databinding.ViewIds
import app.databinding2.ActivityMapStreetViewBinding
import app.analytics.heatmap.PdpHeatmapTracker
import app.map.MapLayerController
import app.resources.style.MapService
import app.ui.text.Optional
import c.e.a.a.i.b
import com.google.android.gms.maps.MapView
import com.veldavan.veldavan.streetView.MapStreetViewActivity
import io.reactivex.functions.Consumer

class MapSetupConsumer(
    private val binding: ActivityMapStreetViewBinding,
    private val activity: MapStreetViewActivity
) : Consumer<Optional<b>> {
    override fun accept(optionalMap: Optional<b>) {
        val googleMap: b = optionalMap.component1() ?: return
        googleMap.k(activity)
        googleMap.h(activity)
        activity.heatmapDelegate?.viewModel?.let {
            val layerManager = MapLayerController(
                MapService(activity, googleMap),
                binding.propertyLocationView.findViewById<MapView>(ViewIds.map),
                it,
                activity,
                tracker = PdpHeatmapTracker()
            )
            activity.heatmapDelegate?.layerManager = layerManager
        }
    }
}
