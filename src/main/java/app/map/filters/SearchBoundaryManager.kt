/*
 * Keeps the searched region's outline as a GeoJSON layer with its bounds, publishes it and a
 * searching flag to observers, and moves the camera to fit it. Setting or clearing the boundary
 * emits false on searchingSubject.
 */
package app.map.filters

import app.ui.text.Optional
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.geojson.GeoJsonLayer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import search.boundary.SearchBoundaryItem

class SearchBoundaryManager : GoogleMap.CancelableCallback {

  var searchRegion: SearchBoundaryItem? = null
  var isSearchPending = false
  /**
   * Starts at false so each new subscriber gets a value at once.
   */
  val searchingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

  var searchBoundary: SearchBoundary? = null
  val searchBoundaryStream: Observable<Optional<SearchBoundary?>>
  private val searchBoundarySubject = BehaviorSubject.create<Optional<SearchBoundary?>>()

  init {
    // hide() lets callers observe without pushing values into the subject.
    searchBoundaryStream = searchBoundarySubject.hide()
  }

  data class SearchBoundary(val layer: GeoJsonLayer, val bounds: LatLngBounds)

  // Camera animation callbacks: the pending flag is reset either way.
  override fun onFinish() {
    isSearchPending = false
  }

  override fun onCancel() {
    isSearchPending = false
  }

  // The searched place's outline now on the map.
  fun updateSearchBoundary(boundary: SearchBoundary) {
    searchBoundary = boundary
    searchingSubject.onNext(false)
    searchBoundarySubject.onNext(Optional(boundary))
  }

  fun clear() {
    isSearchPending = false
    searchBoundary = null
    searchingSubject.onNext(false)
    // An empty Optional tells observers the boundary is gone.
    searchBoundarySubject.onNext(Optional(null))
  }

  // Takes the searched place's outline off the map.
  fun removePolygon(googleMap: GoogleMap) {
    // Leaves searchBoundary set, so applyToMap can still move the camera to it.
    searchBoundary?.layer?.removeLayerFromMap()
  }

  /**
   * Does nothing without a boundary; passing this makes onFinish or onCancel reset isSearchPending
   * when the animation ends.
   */
  fun applyToMap(googleMap: GoogleMap) {
    searchBoundary?.bounds?.let { bounds ->
      val update = CameraUpdateFactory.newLatLngBounds(bounds, 40)
      googleMap.animateCamera(update, this)
    }
  }
}
