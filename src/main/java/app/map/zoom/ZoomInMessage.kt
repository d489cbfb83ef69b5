package app.map.zoom

import android.content.Context
import app.map.zoom.MapMessageView
import com.veldavan.veldavan.R

class ZoomInMessage(
		context: Context,
		displayPriority: Int
) : MapMessage(displayPriority) {
	private val zoomText = ZoomMessageViewModel(context.resources.getString(R.string.zoom_in))
	private var lastZoom = Float.MAX_VALUE

	override fun createView(context: Context): MapMessageView {
		val view = MapAlertView(context)
		view.setModel(zoomText)
		return view
	}

	override fun onMapReady(map: c.e.a.a.i.b) {
		super.onMapReady(map)
		val zoom = map.d().e
		if (zoom == lastZoom) return
		if (zoom <= 8) {
			show()
		} else {
			hide()
		}
		lastZoom = zoom
	}
}
