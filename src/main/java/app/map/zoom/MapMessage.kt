/*
 * Base class for map messages that publish show and hide requests. show and hide flip the
 * shouldShow flag on one shared MapMessageModel and emit that same instance through subject, and a
 * subscriber builds the view from the createView reference the model carries. Every MapCallbacks
 * method is a no-op, so subclasses override only the map events they react to.
 */
package app.map.zoom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.style.MapService
import app.map.MapLayerController
import app.map.filters.MapCallbacks
import app.map.alert.MapMessageModel
import app.map.alert.AlertView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import io.reactivex.subjects.PublishSubject

/**
 * Holds information and behavior for a message to be shown on the map.
 */
abstract class MapMessage(displayPriority: Int) : MapCallbacks {
	/**
	 * A PublishSubject replays nothing, so a subscriber sees only the requests made after it
	 * subscribes.
	 */
	var subject = PublishSubject.create<MapMessageModel>()
	private var active = false

	/**
	 * The same instance is reused for every emission and starts out hidden.
	 */
	val message = MapMessageModel(displayPriority, false, ::createView)

	/** Creates the view that displays this message. */
	abstract fun createView(context: Context): AlertView

	fun show() {
		// These guards stop repeated show or hide calls from emitting duplicate requests.
		if (active) return
		active = true
		message.shouldShow = true
		subject.onNext(message)
	}

	fun hide() {
		if (!active) return
		active = false
		message.shouldShow = false
		subject.onNext(message)
	}

	override fun onCreate() = Unit
	override fun onStart() = Unit
	override fun onResume() = Unit
	override fun onPause() = Unit
	override fun onStop() = Unit
	override fun onDestroy() = Unit
	override fun onDetach() = Unit
	override fun onAttach(context: Context) = Unit
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) = Unit
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) = Unit
	override fun onMapReady(map: GoogleMap) = Unit
	override fun onMapLoaded(map: GoogleMap) = Unit
	override fun onMapDestroy(map: GoogleMap) = Unit
	override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) = Unit
	override fun onMapLongClick(map: GoogleMap, location: LatLng) = Unit
	override fun onShown() = Unit
	override fun onHidden() = Unit
}
