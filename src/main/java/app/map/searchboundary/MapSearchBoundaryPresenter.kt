package app.map.searchboundary

import android.content.Context
import app.map.MapLayerController
import app.map.MapViewModel
import app.map.alert.AlertView
import app.map.filters.SearchBoundaryManager
import app.map.zoom.MapMessage
import app.resources.style.MapService
import app.rx.observeOnMainObservable
import c.e.a.a.d.o.s
import com.google.android.gms.maps.model.LatLng

class MapSearchBoundaryPresenter(private val mapSearchViewModel: MapViewModel,
                                 fadeDuration : Int)
  : MapMessage(fadeDuration),
    v.a.f.a {

  override fun getKoin() = s0.a.i0.a.g()

  val selectViewModel = BoundarySelectViewModel {
    mapSearchViewModel.clearSearchState()
    hide()
  }

  override fun createView(context : Context) : AlertView {
    val v = MapSearchBoundaryView(context).apply { bind(selectViewModel) }
    return v
  }

  private var currentSearchBoundary : SearchBoundaryManager.SearchBoundary? = null
  private val disposables = s0.a.c0.b()

  override fun onStart() {
    s.Y(mapSearchViewModel.searchStateHolder.searchBoundaryStream
      .observeOnMainObservable()
      .subscribe({
        currentSearchBoundary = it.value
      }, { v0.a.a.d.d(it) }), disposables)

    // Any new map request dismisses the prompt
    s.Y(mapSearchViewModel.mapRequests.observeOnMainObservable()
      .subscribe({
        hide()
      }, {
        v0.a.a.d.d(it)
      }), disposables)
  }

  override fun onStop() { disposables.e() }

  override fun onMapLongClick(map : c.e.a.a.i.b, location: LatLng) {
    // The prompt is only offered while a search boundary is active
    if (currentSearchBoundary != null) {
      show()
    }
  }

  override fun onMapLayersReady(map : c.e.a.a.i.b, layerManager: MapLayerController, mapService : MapService) {
    super.onMapLayersReady(map, layerManager, mapService)
  }

}
