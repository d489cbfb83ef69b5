/*
 * Loads map data for the tiles covering the visible bounds and keeps the map's markers in step
 * with it, for zoom 9 and above. Each tile's request runs through the repository, TileSearchMapper
 * and TileResultMapper, and is cached so that two subscribers share one request. The first
 * subscriber applies each tile's result through updateMarkers as it arrives; a zip of all tiles
 * then calls onFinish. generateDataResult compares a tile's models against markerSnapshot, taken
 * at the start of each load, to pick markers to add, cluster or delete. Boundary selections and
 * filter changes clear the markers, and a filter change also repeats the last load through
 * reloadTiles.
 */
package app.map.tiles

import android.content.Context
import app.base.BaseViewModel
import app.filter.cache.FilterRepository as MapFiltersProvider
import app.map.search.SearchModel as CoordinatorServiceType
import app.map.MarkerAnimator
import app.map.MarkerModel
import app.map.TileUtils
import app.map.marker.BaseMarker
import app.map.marker.MarkerManager
import app.map.marker.MarkerManagerSnapshot
import app.map.marker.SearchResultMarker
import app.map.marker.TileSource
import app.rx.observeOnMain
import app.rx.disposedBy
import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.dal.network.services.tiles.MapDataRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.KoinComponent
import org.koin.core.inject
import search.boundary.SearchBoundaryItem as CoordinatorSelection
import timber.log.Timber

/**
 * Handles requests for map tiles.
 * For the tiles covering the given bounds this controller requests the map data
 * of each tile and updates the map markers as each response arrives.
 * Once all responses have been received and the zoom level changed, search result
 * markers that no result refers to are removed.
 */
class MapTileController : BaseViewModel(), KoinComponent {
    /**
     * These three are resolved through Koin on first access rather than at construction.
     */
    private val mapDataRepository: MapDataRepository by inject()
    private val mapFiltersProvider: MapFiltersProvider by inject()
    private val coordinatorService: CoordinatorServiceType by inject()

    /**
     * Holds the tile subscriptions of every loadTiles call and is cleared only in dispose, while
     * subscriptions holds the two observers started in init.
     */
    private val compositeDisposable = CompositeDisposable()
    private val subscriptions = CompositeDisposable()

    /**
     * Set from outside this class; every use goes through ?., so while it is null no marker is
     * added or removed.
     */
    internal var mapMarkerManager: MarkerManager? = null
    /**
     * Starts empty, so generateDataResult treats every model as new until loadTiles has copied a
     * manager's maps into it.
     */
    private var markerSnapshot = MarkerManagerSnapshot(ConcurrentHashMap(), ConcurrentHashMap())
    internal var selectedMarker: CoordinatorSelection? = null
    /**
     * -1 is never a real zoom, so the first load always counts as a zoom change in onFinish.
     */
    private var lastZoom = -1
    // Loads the tiles last asked for again: after a filter change the markers in view are cleared and loaded anew
    private var reloadTiles: (() -> Unit)? = null
    init {
        coordinatorService.observeBoundary()
            .observeOnMain()
            .subscribe({ marker ->
                selectedMarker = marker.value
                // Only a non-null selection clears the markers; a null one just resets
                // selectedMarker.
                if (selectedMarker != null) {
                    mapMarkerManager?.clear()
                }
            }, Timber::e)
            .disposedBy(subscriptions)
        mapFiltersProvider.observeFilterChanges()
            .observeOnMain()
            .subscribe({
                mapMarkerManager?.clear()
                // Does nothing until loadTiles has run once, because reloadTiles is still null.
                reloadTiles?.invoke()
            }, Timber::e)
            .disposedBy(subscriptions)
    }

    override fun dispose() {
        // Both disposables are cleared, which ends pending tile requests and the init observers.
        compositeDisposable.clear()
        subscriptions.clear()
    }

    fun loadTiles(zoom: Int, bounds: LatLngBounds, tileData: HashMap<String, Any>, mapDrawTime: String, context: Context) {
        // The stored closure captures the application context; the mappers below still receive the
        // context as given.
        val appContext = context.applicationContext
        // Stored before the zoom check, so a filter change at zoom 8 reruns this call and only
        // clears the markers again.
        reloadTiles = { loadTiles(zoom, bounds, tileData, mapDrawTime, appContext) }
        // Clear the markers below zoom level 9
        if (zoom < 9) {
            mapMarkerManager?.clear()
            return
        }
        // Snapshot the current markers before loading the new area
        mapMarkerManager?.let { markerSnapshot = MarkerManagerSnapshot(ConcurrentHashMap(it.holdersByMarker), ConcurrentHashMap(it.markersByKey)) }

        // Read before lastZoom is updated at the end of this method.
        val isZoomChanged = zoom != lastZoom
        val tileInputs = TileUtils.tilesInBounds(zoom, bounds)

        // One cached Single per tile, so the per-tile subscription and the zip below share a
        // single repository request.
        tileInputs
            .map { tileInput ->
                (
                    mapDataRepository.get(
                        tileInput,
                        mapFiltersProvider.loadSelectedFilters().selectedFilters.values.toList(),
                        tileData,
                        mapDrawTime
                    )
                        .flatMap(TileSearchMapper(tileInput, this, tileData, mapDrawTime, context))
                        .map(TileResultMapper(tileInput, this, tileData, mapDrawTime, context))
                        .observeOnMain()
                ).cache()
            }
            .map {
                // Applies each tile as soon as it arrives, in whatever order responses come back.
                it.subscribe(this::updateMarkers, Timber::e).disposedBy(compositeDisposable)
                it
            }
            .let {
                // zip emits only after every tile has succeeded; if one fails, the error is logged
                // and onFinish is not called. The untyped results array is cast back to
                // MapDataResult.
                Single.zip(it) { results -> results.map { result -> result as MapDataResult } }
                    .observeOnMain()
                    .subscribe({ markersToUpdate ->
                        onFinish(markersToUpdate, isZoomChanged, tileInputs)
                    }, Timber::e).disposedBy(compositeDisposable)
            }
        // Set immediately, before any response arrives, so a quick second call at the same zoom
        // sees no zoom change.
        lastZoom = zoom
    }

    /**
     * Builds one tile's MapDataResult from its marker models; every comparison is made against
     * markerSnapshot, not the live manager.
     */
    internal fun generateDataResult(models: List<MarkerModel>, tileInput: TileInput): MapDataResult {
        // Find any markers that are children of the current tile so they can be removed
        val markers = models.map { it.holder }
        val tileSources = markerSnapshot.holders.filterIsInstance<TileSource>()

        val newInputs = markers.map { it.key }.toHashSet()
        // Deletes snapshot tile sources that this tile covers but whose key is missing from the
        // new models. For example, when viewing a zoom 10 tile, an old marker from a zoom 11 child
        // tile is deleted unless that key is returned again.
        val markersToDelete = tileSources.filter {
            val tile = it.tileInput?.let { tileInput1 ->  // If it a tile source
                isActive(tileInput, tileInput1, it)
            } ?: false
            tile
        }.filter { oldMarker ->
            oldMarker.key.let { !newInputs.contains(it) }
        }.map { it as BaseMarker }

        // Find searchable markers that can be clustered
        val searchableMarkers = markerSnapshot
            .holders
            .filterIsInstance<SearchResultMarker>()
        val searchableMarkersToClusterMarkers = HashMap<SearchResultMarker, MutableList<MarkerModel>>()
        val unclusteredMarkers = mutableListOf<MarkerModel>()

        models.filter {
            // Models whose key already appears in the snapshot are on the map and are neither
            // clustered nor added again.
            !markerSnapshot.markerKeys.containsKey(it.holder.key)
        }.forEach {
            // A new tile-source model is grouped under the first snapshot search result marker
            // whose tile is a parent of its tile; updateMarkers then starts it at that marker's
            // position.
            val clusterMarker = it.holder.let {
                if (it is TileSource) { // If this marker is a tile source
                    it.tileInput?.let { inputTile ->
                        searchableMarkers.firstOrNull { searchable ->
                            searchable.tileInput?.isParentOf(inputTile) ?: false
                        } // Find the searchable marker that is parent of this tile input
                    }
                } else {
                    null
                }
            }

            if (clusterMarker != null) {
                if (searchableMarkersToClusterMarkers.containsKey(clusterMarker)) {
                    searchableMarkersToClusterMarkers[clusterMarker]?.add(it)
                } else {
                    searchableMarkersToClusterMarkers[clusterMarker] = mutableListOf(it)
                }
            } else {
                unclusteredMarkers.add(it)
            }
        }

        val clusters = searchableMarkersToClusterMarkers.map {
            ClusterMarkers(it.key, it.value)
        }

        // Only the first search result marker among the models is kept, even if there are several.
        val searchResult = models
            .map { it.holder }
            .filterIsInstance<SearchResultMarker>()
            .firstOrNull()

        // Existing holders whose key is in the snapshot receive the new model's tile input through
        // their own loadTiles; keys not found are skipped.
        models
            .filter { it.holder is TileSource }
            .forEach {
                val tile = it.holder as TileSource
                val index = markerSnapshot.markerKeys[it.holder.key] ?: return@forEach
                markerSnapshot.holderMap[index]?.apply {
                    if (this is TileSource) {
                        this.loadTiles(tile.tileInput)
                    }
                }
            }

        // newCluster is always null here, so updateMarkers removes this result's holdersToRemove
        // directly, without the move animation.
        val dataResult = MapDataResult(clusters, unclusteredMarkers, markersToDelete, null, searchResult)
        return dataResult
    }

    /**
     * Whether [tileSource], whose tile is [inputTile], is covered by the data of [viewTile]:
     * a child tile, the same tile, or a search result marker whose tile contains [viewTile].
     */
    private fun isActive(viewTile: TileInput, inputTile: TileInput, tileSource: TileSource): Boolean {
        // The zoom decides the test: at view zoom 10, a zoom 12 tile is active if it is a
        // descendant, a zoom 10 tile only if it has the same key, and a zoom 8 tile only if it is
        // a search result marker whose tile contains the view tile.
        return if (viewTile.zoom < inputTile.zoom) {
            viewTile.isParentOf(inputTile)
        } else if (viewTile.zoom <= inputTile.zoom) {
            viewTile.key() == inputTile.key()
        } else {
            tileSource is SearchResultMarker && inputTile.isParentOf(viewTile)
        }
    }

    /**
     * Runs after all tiles succeed; when the zoom has changed, it removes search result markers on
     * the map that no result names. tileInputsWithProfileData is not read.
     */
    internal fun onFinish(
        result: List<MapDataResult>,
        isZoomChanged: Boolean,
        tileInputsWithProfileData: List<TileInput>
    ) {
        // Remove the search result markers that no result refers to

        if (isZoomChanged) {
            // Collects the keys to keep: cluster members, search result markers already listed for
            // removal (left to updateMarkers), and any new cluster.
            val visibleMarkerIds = HashSet<Any>()

            val clusterMarkers = result
                .flatMap { it.clusterMarkers }
                .flatMap { it.markers.map { i -> i.holder } }
            visibleMarkerIds.addAll(clusterMarkers.map { it.key })

            val removedMarkers = result.flatMap {
                it.holdersToRemove
            }.filterIsInstance<SearchResultMarker>()
            visibleMarkerIds.addAll(removedMarkers.map { it.key })

            val newClusters = result.mapNotNull { it.newCluster }.map { it.key }
            visibleMarkerIds.addAll(newClusters)

            // Reads the live manager, not the snapshot, so markers added during this load are
            // checked too; a null manager gives an empty list.
            val allSearchableMarkers = mapMarkerManager
                ?.holdersByMarker
                ?.values
                ?.toList()
                ?.filterIsInstance<SearchResultMarker>()
                ?: emptyList()

            allSearchableMarkers.forEach {
                if (!visibleMarkerIds.contains(it.key)) {
                    mapMarkerManager?.removeHolder(it)
                }
            }
        }
    }

    /**
     * Applies one tile's result to the live manager: it adds clustered and unclustered markers,
     * then removes old holders.
     */
    internal fun updateMarkers(data: MapDataResult) {
        val newClusterMarker = data.newCluster
        data.clusterMarkers
            .forEach {
                it.markers.forEach { marker ->
                    val clusterMarkerHolder = it.clusterMarkerHolder
                    // == false skips both holders already on the map and the case of a null
                    // manager.
                    if (mapMarkerManager?.containsHolder(marker.holder) == false) {
                        mapMarkerManager?.addHolder(marker.holder)
                            ?.apply {
                                val currentLatLng = this.position
                                // The new marker is moved onto its cluster marker's position, and
                                // its own position is passed to MarkerAnimator over 300 ms.
                                position = clusterMarkerHolder.position
                                tag = marker.details
                                MarkerAnimator.animateMarker(this, currentLatLng, 1f, 300)
                            }
                    }
                }

            }

        data.nonClusterMarkers
            .forEach {
                if (mapMarkerManager?.containsHolder(it.holder) == false) {
                    mapMarkerManager?.addHolder(it.holder)
                        ?.apply {
                            tag = it.details
                            // Starts fully transparent, so it stays hidden until MarkerAnimator
                            // changes it.
                            alpha = 0f
                            MarkerAnimator.animateMarker(
                                this,
                                this.position, 1f, 200, 0
                            )
                        }
                }
            }

        data
            .holdersToRemove
            .forEach {
                // The selected holder is never removed here, even when it is listed for removal.
                if (mapMarkerManager?.selectedHolder != it) { // Ignore the selected marker
                    val listMarker = it.marker
                    // With a new cluster and a live map marker, removal waits until the marker has
                    // been animated to the cluster's position; otherwise the holder is removed at
                    // once.
                    if (newClusterMarker != null && listMarker != null) {
                        MarkerAnimator.animateMarker(
                            listMarker,
                            newClusterMarker.position,
                            1f,
                            300,
                            onComplete = {
                                mapMarkerManager?.removeHolder(it)
                            }
                        )
                    } else {
                        mapMarkerManager?.removeHolder(it)
                    }
                }
            }
    }

    companion object
}
