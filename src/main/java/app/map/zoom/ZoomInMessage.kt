/*
 * Shows a zoom-in hint when the camera zoom is 8 or less and hides it above that, checking again
 * on each onMapReady.
 */
package app.map.zoom

import android.content.Context
import app.map.alert.AlertView
import com.google.android.gms.maps.GoogleMap
import com.veldavan.veldavan.R

class ZoomInMessage(
		context: Context,
		displayPriority: Int
) : MapMessage(displayPriority) {
	private val zoomText = ZoomMessageViewModel(context.resources.getString(R.string.zoom_in))
	private var lastZoom = Float.MAX_VALUE

	override fun createView(context: Context): AlertView {
		val view = MapAlertView(context)
		view.setModel(zoomText)
		return view
	}

	override fun onMapReady(map: GoogleMap) {
		super.onMapReady(map)
		val zoom = map.cameraPosition.zoom
		// An unchanged zoom skips the check. MAX_VALUE makes sure the first call always compares.
		if (zoom == lastZoom) return
		if (zoom <= 8) {
			show()
		} else {
			hide()
		}
		lastZoom = zoom
	}
}
