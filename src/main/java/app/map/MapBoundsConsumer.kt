/*
 * Reloads map tiles for each map update's zoom and bounds. It stops early when owner.R() or the
 * marker manager is null. Otherwise it copies both marker maps into markerSnapshot. If a cached
 * state has no result yet, MapDataResultCallable produces that result and MapDataResultConsumer
 * receives it; otherwise requestTiles runs at once with the cached result.
 */
package app.map

import app.map.marker.MarkerManagerSnapshot
import app.map.tiles.FunctionConsumerF
import app.map.tiles.MapDataResultCallable
import app.map.tiles.MapDataResultConsumer
import app.map.tiles.ThrowableLogI
import app.map2.MapUpdateModel
import app.rx.observeOnMainSingle
import app.util.disposedBy
import java.util.concurrent.ConcurrentHashMap

class MapBoundsConsumer<T>(
        private val owner: SearchMapFragment) : s0.a.e0.f<T> {

    override fun accept(t: T) {
        val model = t as MapUpdateModel
        val context = owner.R() ?: return

        val tileController = owner.viewModel.tileController
        val zoom = model.zoom
        val bounds = model.bounds
        tileController.compositeDisposable.e()
        // With no marker manager, the update is dropped before any snapshot or tile request.
        val markerManager = tileController.markerManager ?: return

        // Snapshot the current markers before loading the new area
        tileController.markerSnapshot = MarkerManagerSnapshot(
                ConcurrentHashMap(markerManager.markersByHolder),
                ConcurrentHashMap(markerManager.holdersByMarker))

        val cachedState = tileController.cachedState
        // Trace: a null cachedState goes to the else branch and calls requestTiles with a null
        // result, as does a cached state that already holds a result. Only a cached state with a
        // missing result takes the deferred path.
        if (cachedState != null && cachedState.result == null) {
            // No result yet: compute it off the main thread, then request the tiles
            val single = s0.a.w.k(MapDataResultCallable<Any>(tileController)).v(s0.a.k0.a.b)
            val disposable = single.observeOnMainSingle()
                    .t(MapDataResultConsumer<Any>(tileController, zoom, bounds, context), FunctionConsumerF(ThrowableLogI))
            disposable.disposedBy(tileController.compositeDisposable)
        } else {
            tileController.requestTiles(zoom, bounds, null, tileController.cachedState?.result, context)
        }
    }
}
