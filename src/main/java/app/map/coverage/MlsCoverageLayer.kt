/*
 * Shows or hides a banner telling the user there is no coverage, driven by the boolean stream from
 * the view model. It also asks the map's coverage tile provider for every tile in the visible
 * region. The init block subscribes to three view-model streams: show/hide, taps that hide the
 * banner and set it suppressed, and place changes that clear that flag. onMapLayersReady stores
 * the tile provider. onMapReady and onMapDestroy then call loadTiles, which does nothing until a
 * provider has been stored. A tap keeps the banner hidden until the selected place changes.
 */
package app.map.coverage

import android.content.Context
import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker.EventCategory.NoMls
import app.analytics.AnalyticsTracker.EventName.NoMlsToastAppear
import app.scale.TileKey
import app.heatmap.layer.MlsCoverageLayer as HeatmapTileProvider
import app.heatmap.layer.PendingCallback
import app.map.MapLayerController
import app.map.TileUtils
import app.map.alert.AlertView
import app.map.zoom.MapMessage
import app.place.coverage.CoverageListConsumer
import app.place.coverage.CoverageListEmitter
import app.resources.style.MapService
import app.rx.observeOnMainObservable
import app.rx.disposedBy
import com.veldavan.dal.network.services.heatmap.models.MlsCoverageArea
import com.google.android.gms.maps.GoogleMap
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MlsCoverageLayer(messageId: Int) : MapMessage(messageId), KoinComponent {

    private val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Holds the three subscriptions made in init; onDestroy clears them.
     */
    private val disposables = CompositeDisposable()
    private val viewModel = MlsCoverageViewModel()
    /**
     * Stays null until onMapLayersReady runs, so tile loading before then is skipped.
     */
    private var tileProvider: HeatmapTileProvider? = null

    init {
        viewModel.shouldShow.observeOnMainObservable().subscribe({ shouldShow ->
            if (shouldShow) {
                show()
            } else {
                hide()
            }
        }, Timber::e).disposedBy(disposables)

        // hide the banner on tap and do not show again until selected place changes
        viewModel.taps.observeOnMainObservable().subscribe({
            // The combiner in shouldShow reads this flag, so later emissions yield false until it
            // is cleared.
            viewModel.suppressed = true
            hide()
        }, Timber::e).disposedBy(disposables)

        // reset hidden listing on selected listing change
        viewModel.selectedPlace.observeOnMainObservable().subscribe({
            // Clearing the flag does not show the banner again by itself; it returns only when
            // shouldShow next emits true.
            viewModel.suppressed = false
        }, Timber::e).disposedBy(disposables)
    }

    override fun createView(context: Context): AlertView {
        // Logged each time a view is created, not each time it is shown.
        analyticsUtility.logEvent(NoMlsToastAppear, NoMls)
        val view = MlsCoverageView(context).apply {
            bind(viewModel)
        }
        return view
    }

    override fun onDestroy() {
        disposables.clear()
    }

    private fun loadTiles(googleMap: GoogleMap) {
        tileProvider?.let { heatmapTileProvider ->
            viewModel.coverageManager.let { store ->
                val zoomBucket = googleMap.cameraPosition.zoom.toInt()
                val tileOverlayLatLngBounds = googleMap.projection.visibleRegion.latLngBounds
                val heatmapTileBounds = TileUtils.tilesInBounds(zoomBucket, tileOverlayLatLngBounds)
                // One subject per tile, in the same order as heatmapTileBounds, so the later zip
                // pairs each tile with its own subject.
                val pendingResults = heatmapTileBounds.map { PublishSubject.create<List<MlsCoverageArea>>() }
                // zip emits once, after every tile's subject has delivered a list, so the consumer
                // receives all visible tiles together rather than one by one.
                Observable.zip(pendingResults) { it }
                        .observeOnMainObservable()
                        .subscribe(CoverageListConsumer(store)).disposedBy(store.compositeDisposable)

                heatmapTileBounds.zip(pendingResults).forEach { (tileInput, pendingResult) ->
                    val tileKey = TileKey(tileInput.x, tileInput.y, tileInput.zoom)
                    // Forwards the tile's coverage list into its subject, feeding the zip above.
                    val callback = CoverageListEmitter(pendingResult)
                    heatmapTileProvider.enqueue(PendingCallback(heatmapTileProvider, tileKey, callback))
                }
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        loadTiles(map)
    }

    override fun onMapLoaded(map: GoogleMap) {
        super.onMapLoaded(map)
        // mapAttached only takes effect on the next shouldShow emission, so hide() removes the
        // banner now.
        viewModel.mapAttached = true
        hide()
    }

    override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) {
        super.onMapLayersReady(map, layerManager, mapService)
        // Tiles are requested only by onMapReady or onMapDestroy calls made after this assignment.
        tileProvider = layerManager.mlsOverlay
    }

    override fun onMapDestroy(map: GoogleMap) {
        super.onMapDestroy(map)
        viewModel.mapAttached = false
        loadTiles(map)
    }
}
