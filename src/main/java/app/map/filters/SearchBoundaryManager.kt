package app.map.filters

import app.client.main.common.region.SearchRegion
import app.ui.text.Optional
import c.e.a.a.d.o.s
import com.google.android.gms.maps.model.LatLngBounds

class SearchBoundaryManager : c.e.a.a.i.b.a {

  var searchRegion: SearchRegion? = null
  private var isSearchPending = false
  private val searchingSubject: s0.a.l0.a<Boolean> = s0.a.l0.a.d(false)

  var searchBoundary: SearchBoundary? = null
  val searchBoundaryStream: s0.a.n<Optional<SearchBoundary>>
  private val searchBoundarySubject = s0.a.l0.a<Optional<SearchBoundary>>()

  init {
    searchBoundaryStream = searchBoundarySubject.hide()
  }

  data class SearchBoundary(val layer: c.e.d.a.e.j.d, val bounds: LatLngBounds)

  // Camera animation callbacks: the pending flag is reset either way.
  override fun a() {
    isSearchPending = false
  }

  override fun b() {
    isSearchPending = false
  }

  fun clear() {
    isSearchPending = false
    searchBoundary = null
    searchingSubject.onNext(false)
    searchBoundarySubject.onNext(Optional(null))
  }

  fun applyToMap(googleMap: c.e.a.a.i.b) {
    searchBoundary?.bounds?.let { bounds ->
      val update = s.y0(bounds, 40)
      googleMap.c(update, this)
    }
  }
}
