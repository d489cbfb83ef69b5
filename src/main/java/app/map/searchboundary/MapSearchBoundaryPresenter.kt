/*
 * Shows a map prompt on long press, but only while a search boundary is active, and lets the user
 * clear the search state from it. Between onStart and onStop it tracks the latest boundary from
 * the search-state stream and hides the prompt on every new map request; onStop drops both
 * subscriptions. The prompt view is built by createView and bound to selectViewModel, whose action
 * clears the search state and hides the prompt.
 */
package app.map.searchboundary

import android.content.Context
import app.map.MapLayerController
import app.map.MapViewModel
import app.map.alert.AlertView
import app.map.filters.SearchBoundaryManager
import app.map.zoom.MapMessage
import app.resources.style.MapService
import app.rx.observeOnMainObservable
import app.rx.disposedBy
import com.google.android.gms.maps.GoogleMap
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import timber.log.Timber
import com.google.android.gms.maps.model.LatLng

class MapSearchBoundaryPresenter(private val mapSearchViewModel: MapViewModel,
                                 fadeDuration : Int)
  : MapMessage(fadeDuration),
    KoinComponent {

  /**
   * Koin lookups resolve against the global Koin context.
   */
  override fun getKoin(): Koin = KoinContextHandler.get()

  val selectViewModel = BoundarySelectViewModel {
    mapSearchViewModel.clearSearchState()
    hide()
  }

  override fun createView(context : Context) : AlertView {
    val v = MapSearchBoundaryView(context).apply { bind(selectViewModel) }
    return v
  }

  private var currentSearchBoundary : SearchBoundaryManager.SearchBoundary? = null
  private val disposables = CompositeDisposable()

  override fun onStart() {
    mapSearchViewModel.searchStateHolder.searchBoundaryStream
      .observeOnMainObservable()
      .subscribe({
        // A null value means no boundary is set, which stops long presses from showing the prompt.
        currentSearchBoundary = it.value
      }, { Timber.e(it) }).disposedBy(disposables)

    // Any new map request dismisses the prompt
    mapSearchViewModel.mapRequests.observeOnMainObservable()
      .subscribe({
        hide()
      }, {
        Timber.e(it)
      }).disposedBy(disposables)
  }

  override fun onStop() { disposables.clear() }

  override fun onMapLongClick(map : GoogleMap, location: LatLng) {
    // The prompt is only offered while a search boundary is active
    if (currentSearchBoundary != null) {
      show()
    }
  }

  override fun onMapLayersReady(map : GoogleMap, layerManager: MapLayerController, mapService : MapService) {
    super.onMapLayersReady(map, layerManager, mapService)
  }

}
