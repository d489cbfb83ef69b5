/*
 * Keeps the map's property list in step with the camera and the search boundary, and exposes it
 * filtered and sorted for the list screen. Each map-state update cancels the previous fetch, then
 * either clears the list when zoomed too far out or starts an asynchronous tile fetch whose
 * helpers publish into the shared subjects. propertiesSubject feeds filteredProperties, which
 * drops ignored addresses and sorts by the current sort settings. isLoadingSubject and
 * propertyTypeState tell the UI whether a load is running and what kind of results are on screen.
 */
package app.propertylist

import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.subscribeOnIoSingle
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.filter.cache.FilterRepository
import app.map.search.SearchModel
import app.place.coverage.PlaceCoverageManager
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.tiles.MapDataRepository
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.tiles.MapStateService
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import search.boundary.SearchBoundaryItem
import timber.log.Timber

class MapPropertiesViewModel : ViewModel(), KoinComponent {

    /**
     * Stays null until the boundary observable first emits; it is written on the main thread.
     */
    var currentRegion: SearchBoundaryItem? = null

    /**
     * Koin resolves each injected dependency lazily, on first access.
     */
    internal val coverageManager: PlaceCoverageManager by inject()
    val resources: Resources by inject()
    private val ignoredPropertyService: IgnoredPropertyService by inject()
    internal val mapDataRepository: MapDataRepository by inject()
    private val mapStateService: MapStateService by inject()
    private val mapFiltersProvider: FilterRepository by inject()
    private val coordinatorService: SearchModel by inject()

    // Filters currently applied on the map
    internal val filters
        get() = mapFiltersProvider.loadSelectedFilters().selectedFilters.values.toList()

    internal val sortSubject = BehaviorSubject.createDefault(SortOption.LIST_PRICE)
    private val clusterModeSubject = BehaviorSubject.createDefault(false)
    internal var sortAscending = true

    // Whether the sort drawer above the list is open
    val isDrawerOpen: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val subscriptions = CompositeDisposable()
    private val updateDisposables = CompositeDisposable()

    /**
     * Holds the unfiltered results; the empty default lets filteredProperties emit an empty list
     * right away.
     */
    internal val propertiesSubject = BehaviorSubject.createDefault(emptyList<QLSpatialSearchDetail>())

    data class PropertyCollection (val properties: MutableList<QLSpatialSearchDetail>, var hasClusters: Boolean)

    /**
     * hide() keeps callers from pushing into the subject. Sort settings are read only when a new
     * list arrives, so changing sortSubject or sortAscending alone does not re-sort.
     */
    val filteredProperties = propertiesSubject.hide()

            .map { propertyList ->
                propertyList.filter { !ignoredPropertyService.currentIgnoreStatus(it.address.id) }
            }

            .map { propertyList ->
                when (sortSubject.value) {

                    // sortAscending picks between the plain and the _DESC comparator for the
                    // chosen field.
                    SortOption.LIST_PRICE -> when (sortAscending) {
                        false -> propertyList.sortedWith(PropertyComparator(PropertyComparator.Field.LIST_PRICE))
                        true -> propertyList.sortedWith(PropertyComparator(PropertyComparator.Field.LIST_PRICE_DESC))
                    }

                    SortOption.VALUE -> when (sortAscending) {
                        false -> propertyList.sortedWith(PropertyComparator(PropertyComparator.Field.HC_VALUE))
                        true -> propertyList.sortedWith(PropertyComparator(PropertyComparator.Field.HC_VALUE_DESC))
                    }

                    else -> propertyList
                }
            }

    internal val isLoadingSubject = BehaviorSubject.createDefault(false)

    /**
     * distinctUntilChanged stops repeated true or false values from reaching observers.
     */
    val isLoading = isLoadingSubject
        .distinctUntilChanged()

    enum class PropertyTypeState {
        ZOOM_TOO_FAR, NO_RESULTS, ALL_CLUSTERS, HETEROGENEOUS, ALL_PROPERTIES
    }

    /**
     * Stays NO_RESULTS until the first map update replaces it.
     */
    var propertyTypeState: Single<PropertyTypeState> = Single.just(PropertyTypeState.NO_RESULTS)

    init {
        coordinatorService.observeBoundary().observeOnMainObservable().subscribe({ boundaryItem -> this.currentRegion = boundaryItem.value }, {
            Timber.e(it)
        }).disposedBy(subscriptions)

        // Clearing updateDisposables cancels any fetch still running, so results for an old
        // viewport are not published after a newer update.
        mapStateService.updateObservable.observeOnMainObservable().subscribe({ model ->

            updateDisposables.clear()

            // Below zoom 9 no properties are loaded
            if (model.zoom < 9) {
                // A zoom of 8, for example, takes this branch: the state, the list and the loading
                // flag are all reset at once.
                propertyTypeState = Single.just(PropertyTypeState.ZOOM_TOO_FAR)
                propertiesSubject.onNext(listOf())
                isLoadingSubject.onNext(false)
            } else {
                isLoadingSubject.onNext(true)

                // The fetch is added to updateDisposables, so the next map update cancels it.
                Single.fromCallable(MessageCallable(this))
                        .subscribeOn(Schedulers.computation())
                        .flatMap(TileFetchMapper(this, model))
                        .subscribeOnIoSingle()
                        .subscribe(ResultsPublisher(this), ErrorResultsPublisher(this))
                        .disposedBy(updateDisposables)
            }
        }, {
            Timber.e(it)
        }).disposedBy(subscriptions)
    }

    // Reduces the loaded results into one state for the given zoom
    internal fun updatePropertiesOnScreenTypeState(properties: List<Single<QLSpatialSearchResult>>, zoom: Int) {
        // The Single is cold, so the merge and reduce run only when a caller subscribes, and again
        // on each subscription.
        propertyTypeState = Single
                .merge(properties)
                .reduceWith(AccumulatorFactory, ResultsAccumulator)
                .map(StateMapper(zoom))
    }

    override fun onCleared() {
        // Ends the boundary and map-state subscriptions when the ViewModel is cleared.
        subscriptions.clear()
    }
}
