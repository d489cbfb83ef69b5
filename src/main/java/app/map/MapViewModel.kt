/*
 * Runs the map screen: it ties the search model's boundary, location and clear-map streams, the
 * drawer events and the search bar to the filter, tile and heat-map view models, and draws a
 * searched place's outline. All subscriptions are made in init and collected in one
 * CompositeDisposable that onCleared clears. The screen must hand it a MapService through
 * setupLocationForStartup or subscribeLocationUpdates; until then observeLocation emissions reach
 * no map. Opening a property or building drawer takes the heat-map layer off and clears the
 * search, and clearSearchState then signals mapRequests.
 */
package app.map

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.filter.ui2.SearchFilterViewModel
import app.map.search.SearchModel
import app.map.tiles.MapTileController
import app.search.SearchBarState
import app.search.SearchBarViewModel
import app.filter.cache.FilterRepository
import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker
import app.map.LocationProvider
import app.property.lookup.CachedPropertyRepository
import app.rx.observeOnMainObservable
import app.heatmap.layer.LayerScaleConfig
import app.heatmap.sheet.HeatmapViewModel
import app.resources.style.MapService
import app.ui.text.Optional
import app.map.filters.SearchBoundaryManager
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R
import app.resources.style.geo.CoordinateBoundsFiller
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.geojson.GeoJsonLayer
import io.reactivex.Single
import search.boundary.SearchBoundaryItem
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.dal.network.services.tiles.MapStateService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import org.koin.core.KoinComponent
import com.veldavan.veldavan.search.PropertyPreviewViewModel
import app.heatmap.sheet.HeatmapViewModel.HeatmapState

class MapViewModel(
    val searchBarViewModel: SearchBarViewModel,
    val mapFiltersViewModel: SearchFilterViewModel,
    val mapPropertySelectionViewModel: PropertyPreviewViewModel,
    val mapTileViewModel: MapTileController
) : ViewModel(), KoinComponent {
    
    var boundingBoxListener: ((BoundingBox) -> Unit)? = null
    
    private val disposables = CompositeDisposable()
    /**
     * Keeps the outline drawn by showSearchBoundary so the next call can take it off the map
     * first.
     */
    val searchStateHolder = SearchBoundaryManager()
    /**
     * Its currentLayer decides hasLayer, and removeHeatRender sets its state.
     */
    val mapLocationTracker = HeatmapViewModel()
    
    /**
     * Resolved from Koin on first use; init reads it, so it resolves while the view model is
     * built.
     */
    private val coordinatorService: SearchModel by lazy { getKoin().get() }
    val locationProvider: LocationProvider by lazy { getKoin().get() }
    private val mapFiltersProvider: FilterRepository by lazy { getKoin().get() }
    val analyticsUtility: AnalyticsUtility by lazy { getKoin().get() }
    private val propertyFactory: CachedPropertyRepository by lazy { getKoin().get() }
    val mapStateService: MapStateService by lazy { getKoin().get() }
    
    val selectedAddress: Observable<Optional<String?>>
    private val selectedAddressSubject: BehaviorSubject<Optional<String?>> = BehaviorSubject.createDefault(Optional(null))
    
    val mapRequests: Observable<Unit>
    private val mapRequestSubject: PublishSubject<Unit> = PublishSubject.create()
    
    private val layerScaleConfigSubject = BehaviorSubject.createDefault(LayerScaleConfig(Layer.None))
    
    /**
     * Together with a call's requestLayerUpdate, decides whether location fixes move the map;
     * setupLocationForStartup subscribes only when both are true.
     */
    private var shouldObserveLocationUpdates: Boolean = true

    // The map the location updates were last set up for; a searched location is shown on it.
    private var mapService: MapService? = null

    // The current subscription to location updates for [mapService].
    private var locationUpdatesDisposable: Disposable? = null

    // A heat-map layer is drawn on the map.
    private val hasLayer: Boolean
        get() = mapLocationTracker.currentLayer.value != Layer.None
    
    val mapDrawerCoordinator = MapDrawerEvents()

    // The label of the map's filters tab: how many filters are set, none when no filter is set.
    val filtersButtonText: Observable<Optional<String?>> = mapFiltersViewModel._currentFilterSet
        .map { filterSet -> Optional(if (filterSet.count > 0) filterSet.count.toString() else null) }
    
    private val zoomLevelSubject = PublishSubject.create<Int?>()
    
    private val heatMapBehaviorSwipeSubject = PublishSubject.create<Any>()
    private val heatMapBehaviorSwipe: Observable<Any> = heatMapBehaviorSwipeSubject.hide()
    
    // True while no drawer is open and the heatmap drawer is closed.
    private val drawerHeatmapState: Observable<Boolean> = Observable.combineLatest(
        mapDrawerCoordinator.drawerState,
        mapDrawerCoordinator.heatmapDrawerState(),
        BiFunction<MapDrawerEvents.DrawerState, MapDrawerEvents.HeatmapDrawerState, Boolean> { drawerState, heatmapDrawerState -> drawerState is MapDrawerEvents.DrawerState.None && heatmapDrawerState is MapDrawerEvents.HeatmapDrawerState.None }
    )

    class MapViewModelFactory(
        private val searchBarViewModel: SearchBarViewModel,
        private val mapFiltersViewModel: SearchFilterViewModel,
        private val mapPropertySelectionViewModel: PropertyPreviewViewModel,
        private val mapTileViewModel: MapTileController
    ) : ViewModelProvider.Factory {
        // Builds a MapViewModel from the four held dependencies and returns it cast to the
        // requested type.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MapViewModel(searchBarViewModel, mapFiltersViewModel, mapPropertySelectionViewModel, mapTileViewModel) as T
        }
    }
    
    override fun onCleared() {
        // Disposes every subscription held, the current location one included.
        disposables.clear()
    }
    
    init {
        
        selectedAddress = selectedAddressSubject
        mapRequests = mapRequestSubject
        
        // Mirrors each boundary into the filters view model on the main thread.
        coordinatorService.observeBoundary().observeOnMainObservable().subscribe(MapFilterStateConsumer(this))
                .addTo(disposables)
        
        searchBarViewModel.searchBarState().observeOnMainObservable()
                .subscribe { mapFiltersViewModel.searchBarStateDidChange(it) }
                .addTo(disposables)
        
        // Opening a building or property drawer takes the heat-map layer off and clears the
        // search; None is filtered out, so closing a drawer does neither.
        mapDrawerCoordinator.drawerState.observeOnMainObservable()
                .filter { drawerState -> drawerState !is MapDrawerEvents.DrawerState.None }
                .subscribe {
                    removeHeatRender()
                    clearSearchState()
                }
                .addTo(disposables)
        
        // Closing the heat-map drawer takes the layer off as well.
        mapDrawerCoordinator.heatmapDrawerState().observeOnMainObservable()
                .filter { heatmapDrawerState -> heatmapDrawerState is MapDrawerEvents.HeatmapDrawerState.None }
                .subscribe { removeHeatRender() }
                .addTo(disposables)
        
        coordinatorService
                .observeBoundary()
                .observeOnMainObservable()
                .subscribe { searchBoundary ->
                    val isEmptySearch = searchBoundary != null && searchBoundary.value == null && hasLayer
                    // An emission that is present but carries no place, while a layer is drawn,
                    // counts as an empty search: clearing the search with a heat map up closes any
                    // open drawer and marks no search boundary.
                    if (isEmptySearch) {
                        mapDrawerCoordinator.setDrawerState(MapDrawerEvents.DrawerState.None())
                    }
                    // True for every boundary except an empty search with a layer drawn; with no
                    // layer, even a cleared search passes true.
                    mapFiltersViewModel.setSearchBoundary(!isEmptySearch)
                    mapFiltersViewModel.setLayerButton(hasLayer)
                }
                .addTo(disposables)
        
        // The pair's first and second go to showLocation; nothing happens while no MapService is
        // set.
        coordinatorService.observeLocation()
                .subscribe { mapService?.showLocation(it.first, it.second) }
                .addTo(disposables)
        
        // Clears the tile markers; does nothing while the tile controller has no marker manager.
        coordinatorService.observeClearMap().observeOnMainObservable()
                .subscribe { mapTileViewModel.mapMarkerManager?.clear() }
                .addTo(disposables)
    }
    
    fun onBottomSheetClosed(sheetWasClosed: MapDrawerEvents.Sheet) {
        val currentTopDrawerState = mapDrawerCoordinator.drawerState.value ?: MapDrawerEvents.DrawerState.None()
        
        // Maps the open drawer to the sheet it shows, so it can be compared with the sheet that
        // closed.
        val topSearchReferenceType = when (currentTopDrawerState) {
            is MapDrawerEvents.DrawerState.Building -> MapDrawerEvents.Sheet.Building
            is MapDrawerEvents.DrawerState.Property -> MapDrawerEvents.Sheet.Property
            is MapDrawerEvents.DrawerState.None -> null
        }
        // Closes the drawer only when the closed sheet is the one it shows: drawer Building with
        // sheet Property closed leaves it open; None maps to null and never matches.
        if (sheetWasClosed == topSearchReferenceType) {
            mapDrawerCoordinator.setDrawerState(MapDrawerEvents.DrawerState.None())
        }
        
        // Logs the swipe-close event for building and property sheets; other sheets log nothing.
        when (sheetWasClosed) {
            MapDrawerEvents.Sheet.Building, MapDrawerEvents.Sheet.Property -> {
                analyticsUtility.logEvent(
                    AnalyticsTracker.EventName.ClickPropDetailsCloseSwipe,
                    AnalyticsTracker.EventCategory.PropertyDetails
                )}
        }
    }
    
    fun subscribeLocationUpdates(mapService: MapService, requestLayerUpdate: Boolean) {
        this.mapService = mapService
        // CompositeDisposable.remove also disposes, so the previous subscription stops before the
        // new one starts and at most one location subscription is live.
        locationUpdatesDisposable?.let { disposables.remove(it) }
        locationUpdatesDisposable = locationProvider.locationUpdates()
                .observeOnMainObservable()
                .subscribe(
                    { location ->
                        if (shouldObserveLocationUpdates || requestLayerUpdate) {
                            // requestLayerUpdate is captured per subscription, so passing true
                            // moves the map on every fix whatever shouldObserveLocationUpdates
                            // holds.
                            mapService.setLocation(location)
                        }
                    },
                    {
                        // no-op
                    })
                .addTo(disposables)
    }
    
    fun clearSearchState() {
        coordinatorService.consumeBoundary()
        
        // Clears the search bar when there is no boundary place string, or when the bar shows
        // exactly that place as text; different text is left. The inner let yields Unit once
        // placeString exists, so the elvis fallback runs only when boundary or placeString is
        // null.
        coordinatorService.boundary?.placeString
                ?.let { searchBarViewModel.currentState() == SearchBarState.Text(it) }
                ?.let { if (it) searchBarViewModel.clearSearchBar() }
                ?: searchBarViewModel.clearSearchBar()
        
        // Signals mapRequests subscribers even when the bar was left as it was.
        mapRequestSubject.onNext(Unit)
    }
    
    fun setupLocationForStartup(
        mapService: MapService,
        showLocationRationale: () -> Unit,
        requestLayerUpdate: Boolean = true
    ) {
        this.mapService = mapService
        // Without permission, the rationale callback runs and no location subscription is made,
        // though mapService is still set above.
        if (locationProvider.hasPermission()) {
           mapService.showMyLocation()
            // Subscribes with requestLayerUpdate false, so later fixes move the map only while
            // shouldObserveLocationUpdates is true.
            if (shouldObserveLocationUpdates && requestLayerUpdate) {
                subscribeLocationUpdates(mapService, false)
            }
        } else {
            showLocationRationale()
        }
    }

    /**
     * Draws the searched place's outline on [map] and moves the camera onto it; with no place, the
     * outline is taken off. [onShown] runs once the map shows the new state.
     */
    fun showSearchBoundary(boundary: Optional<SearchBoundaryItem?>, map: GoogleMap, context: Context, onShown: () -> Unit) {
        // Removes the previous outline first, so at most one search outline is on the map.
        searchStateHolder.removePolygon(map)
        val item = boundary.value
        if (item == null) {
            // With no place, the holder's state is reset and the callback still runs.
            searchStateHolder.clear()
            onShown()
            return
        }
        val layer = GeoJsonLayer(map, item.geoJson).apply {
            defaultPolygonStyle.run {
                fillColor = ContextCompat.getColor(context, R.color.search_boundary_fill)
                strokeColor = ContextCompat.getColor(context, R.color.search_boundary_outline)
                // Two dp in pixels: a density of 3 gives a 6 px stroke.
                strokeWidth = context.resources.displayMetrics.density * 2f
            }
        }
        layer.addLayerToMap()
        // Uses a Feature's geometry member, or the object itself when it is a bare geometry.
        val geometry = item.geoJson.optJSONObject("geometry") ?: item.geoJson
        val builder = LatLngBounds.Builder()
        val coordinates = geometry.optJSONArray("coordinates")
        // Bounds cover every coordinate of the outline; with none, they shrink to the item's
        // single point.
        if (coordinates != null && coordinates.length() > 0) {
            CoordinateBoundsFiller(builder).fill(coordinates)
        } else {
            builder.include(item.coordinate)
        }
        searchStateHolder.searchRegion = item
        searchStateHolder.updateSearchBoundary(SearchBoundaryManager.SearchBoundary(layer, builder.build()))
        // Set before applyToMap, so that call sees the new region, boundary and pending flag
        // together.
        searchStateHolder.isSearchPending = true
        searchStateHolder.applyToMap(map)
        onShown()
    }

    // The property of a tapped home, whose parcel the map outlines.
    fun fetchParcelProperty(addressId: Long): Single<Property> = propertyFactory.findById(addressId)

    // Takes the heat-map layer off the map (the heat-map sheet goes back to its minimized overview).
    private fun removeHeatRender() {
        mapLocationTracker.setHeatmapState(HeatmapState.NoLayer(true))
    }
}
