/*
 * Shows a zoom hint while heatmaps are active and the camera zoom is below a threshold set by the
 * current layer. onMapLoaded turns the check on and onMapDestroy turns it off, and each then
 * reruns onMapReady, which compares the camera zoom and stores it in lastZoom. A subscription to
 * the current layer rechecks against that stored zoom.
 */
package app.map.zoom

import android.content.Context
import app.map.MapViewModel
import app.map.alert.AlertView
import app.rx.disposedBy
import com.google.android.gms.maps.GoogleMap
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class HeatmapZoomMessage(
        context: Context,
        displayPriority: Int,
        private val viewModel: MapViewModel
) : MapMessage(displayPriority) {
    private var heatmapsActivated = false
    private val disposables = CompositeDisposable()
    private val zoomText = ZoomMessageViewModel(context.resources.getString(R.string.heatmap_zoom))
    /**
     * Float.MAX_VALUE means no zoom is recorded yet. It is never below a threshold, so a layer
     * change at that point hides the hint.
     */
    private var lastZoom = Float.MAX_VALUE

    init {
        viewModel.mapLocationTracker.currentLayer
                .subscribe({
                    if (!heatmapsActivated) {
                        return@subscribe
                    }
                    if (lastZoom < layerZoomThreshold(it)) {
                        show()
                    } else {
                        hide()
                    }
                }, Timber::e).disposedBy(disposables)
    }

    override fun createView(context: Context): AlertView {
        val view = MapAlertView(context)
        view.setModel(zoomText)
        return view
    }

    // Zoom level below which the message is shown for the given layer
    fun layerZoomThreshold(layer: Layer?) = when (layer?.ordinal) {
        0 -> 0
        4, 5, 6 -> 13
        else -> 10
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        if (!heatmapsActivated) {
            hide()
            return
        }
        val zoom = map.cameraPosition.zoom
        if (zoom == lastZoom) return
        if (zoom < layerZoomThreshold(viewModel.mapLocationTracker.currentLayer.value)) {
            show()
        } else {
            hide()
        }
        lastZoom = zoom
    }

    override fun onMapLoaded(map: GoogleMap) {
        super.onMapLoaded(map)
        heatmapsActivated = true

        onMapReady(map)
    }

    override fun onMapDestroy(map: GoogleMap) {
        super.onMapDestroy(map)
        heatmapsActivated = false
        // The reset makes sure the next load does not skip its first check because the zoom looks
        // unchanged.
        lastZoom = Float.MAX_VALUE

        onMapReady(map)
    }
}
