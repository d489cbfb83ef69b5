package app.propertylist

import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.subscribeOnIoSingle
import android.content.res.Resources
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.tiles.MapDataRepository
import com.veldavan.dal.network.services.tiles.MapStateService
import com.veldavan.veldavan.common.modules.coordinator.CoordinatorServiceType
import com.veldavan.veldavan.common.modules.mapFilters.MapFiltersProvider
import com.veldavan.veldavan.search.mls.MlsCoverageManager
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import search.boundary.SearchBoundaryItem
import timber.log.Timber

class MapPropertiesViewModel : r0.p.x(), KoinComponent {

    var currentRegion: SearchBoundaryItem? = null

    private val coverageManager: MlsCoverageManager by inject()
    val resources: Resources by inject()
    private val ignoredPropertyService: IgnoredPropertyService by inject()
    internal val mapDataRepository: MapDataRepository by inject()
    private val mapStateService: MapStateService by inject()
    private val mapFiltersProvider: MapFiltersProvider by inject()
    private val coordinatorService: CoordinatorServiceType by inject()

    // Filters currently applied on the map
    internal val filters
        get() = mapFiltersProvider.filterState.filters

    private val sortSubject = s0.a.l0.a.d(SortOption.LIST_PRICE)
    private val clusterModeSubject = s0.a.l0.a.d(false)
    private var sortAscending = true

    private val subscriptions = s0.a.c0.b()
    private val updateDisposables = s0.a.c0.b()

    private val propertiesSubject = s0.a.l0.a.d(emptyList<QLSpatialSearchDetail>())

    data class PropertyCollection (val properties: List<QLSpatialSearchDetail>, var hasClusters: Boolean)

    val filteredProperties = propertiesSubject.hide()

            .map { propertyList ->
                propertyList.filter { !ignoredPropertyService.currentIgnoreStatus(it.address.id) }
            }

            .map { propertyList ->
                when (sortSubject.e()) {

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

    private val isLoadingSubject = s0.a.l0.a.d(false)

    val isLoading = isLoadingSubject
        .distinctUntilChanged()

    enum class PropertyTypeState {
        ZOOM_TOO_FAR, NO_RESULTS, ALL_CLUSTERS, HETEROGENEOUS, ALL_PROPERTIES
    }

    var propertyTypeState: s0.a.w<PropertyTypeState> = s0.a.w.m(PropertyTypeState.NO_RESULTS)

    init {
        coordinatorService.observeBoundary().observeOnMainObservable().subscribe({ boundaryItem -> this.currentRegion = boundaryItem.value }, {
            Timber.e(it)
        }).disposedBy(subscriptions)

        mapStateService.updateObservable.observeOnMainObservable().subscribe({ model ->

            updateDisposables.e()

            // Below zoom 9 no properties are loaded
            if (model.zoom < 9) {
                propertyTypeState = s0.a.w.m(PropertyTypeState.ZOOM_TOO_FAR)
                propertiesSubject.onNext(listOf())
            } else {
                isLoadingSubject.onNext(true)

                s0.a.w.k(MessageCallable(this))
                        .v(s0.a.k0.a.b_3)
                        .j(TileFetchMapper(this, model))
                        .subscribeOnIoSingle()
                        .t(ResultsPublisher(this), ErrorResultsPublisher(this))
                        .disposedBy(updateDisposables)
            }
        }, {
            Timber.e(it)
        }).disposedBy(subscriptions)
    }

    // Reduces the loaded results into one state for the given zoom
    internal fun updatePropertiesOnScreenTypeState(properties: List<s0.a.w<PropertyCollection>>, zoom: Int) {
        propertyTypeState = s0.a.w
                .o(properties)
                .reduceWith(PropertyTypeSeed, PropertyTypeReducer)
                .n(PropertyTypeMapper(zoom))
    }

    override fun c() {
        subscriptions.e()
    }
}
