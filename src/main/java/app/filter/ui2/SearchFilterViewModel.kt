package app.filter.ui2

import app.calculator.viewmodel.ApiClient
import app.filter.selection.ActiveFilterSet
import app.filter.selection.FilterSelection
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoObservable
import app.rx.subscribeOnIoSingle
import app.search.save.SavedSearchNotifier
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.dal.network.services.geocodingService.GeocodingProvider
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.dal.network.services.savedSearch.SavedSearchService
import com.veldavan.dal.network.services.spatialSearchService.SpatialSearchProvider
import com.veldavan.dal.network.services.user.UserManagement
import com.veldavan.dal.search.RecentSearchProvider
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import com.veldavan.veldavan.common.modules.coordinator.CoordinatorServiceType
import com.veldavan.veldavan.common.modules.mapFilters.MapFiltersProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.rx.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import search.boundary.Result
import search.boundary.SearchBoundaryItem
import timber.log.Timber

class SearchFilterViewModel :
    r0.p.x(), KoinComponent, SavedSearchNotifier.SearchSaver {
  private val userWorkflow by inject<UserManagement>()
  private val mapFiltersProvider by inject<MapFiltersProvider>()
  private val savedSearchService by inject<SavedSearchService>()
  private val geocodingProvider by inject<GeocodingProvider>()
  private val recentSearchProvider by inject<RecentSearchProvider>()
  private val spatialSearchProvider by inject<SpatialSearchProvider>()
  private val coordinatorService by inject<CoordinatorServiceType>()
  private val analyticsUtility by inject<AnalyticsUtility>()

  sealed class FilterViewState {
    class Idle : FilterViewState()
    class SelectFilters : FilterViewState()
    class CurrentFilters : FilterViewState()
    class SelectedFilterState(
        val selectedFilter: FilterSelection,
        val rootState: FilterViewState
    ) : FilterViewState()

    override fun equals(other: Any?): Boolean {
      return when (this) {
        is Idle -> other is Idle
        is SelectFilters -> other is SelectFilters
        is CurrentFilters -> other is CurrentFilters
        is SelectedFilterState -> other is SelectedFilterState &&
            other.selectedFilter == selectedFilter
      }
    }

    override fun hashCode(): Int {
      return when (this) {
        is SelectedFilterState -> selectedFilter.hashCode()
        else -> super.hashCode()
      }
    }
  }

  enum class SavedSearchLoadingState {
    WAITING,
    LOADING,
    SUCCESS
  }

  var filterParameters: Map<String, Any>? = null

  private var currentSearchBoundary: SearchBoundaryItem? = null

  private var currentFilterSubscription: Disposable? = null

  private val viewStateSubject =
      BehaviorSubject.createDefault<FilterViewState>(FilterViewState.CurrentFilters())

  val viewState: Observable<FilterViewState> = viewStateSubject

  private val disposables = CompositeDisposable()

  var currentRegionSupplier: () -> c.e.a.a.i.k.x? = { null }

  var dismissHandler: () -> Unit = {}
  var boundaryListener: (BoundingBox) -> Unit = {}

  val searchLabel = BehaviorSubject.createDefault("...")
  val loadingState = BehaviorSubject.createDefault(SavedSearchLoadingState.WAITING)

  val _currentFilterSet = BehaviorSubject.create<ActiveFilterSet>()

  init {
    // Bind intital search request call
    _currentFilterSet
        .subscribeOnIoObservable()
        .observeOnMainObservable()
        .doOnNext { searchLabel.onNext("...") }
        .flatMapSingle { createSpatialSearchRequest(it) }
        .subscribe({ result ->
          if (result is Result.Success<*>) {
            currentSearchBoundary = coordinatorService.boundary
            boundaryListener(currentBoundingBox())
          }
        }, Timber::e)
        .disposedBy(disposables)
  }

  // Searches the visible map region with the given filters; fails when no region is visible
  private fun createSpatialSearchRequest(filterSet: ActiveFilterSet): Single<Result<Any>> {
    val visibleBounds = currentRegionSupplier()?.h
    if (visibleBounds != null) {
      val searchFilterSet = mapFiltersProvider.prepareFilterSet(filterSet)
      return Single
          .fromCallable { currentBoundingBox() }
          .subscribeOn(Schedulers.computation())
          .observeOnMainSingle()
          .flatMap { boundingBox ->
            spatialSearchProvider.search(
                visibleBounds, boundingBox, searchFilterSet.selectedFilters)
          }
          .doOnError { Timber.e(it) }
          .flatMap { Single.just<Result<Any>>(Result.Success(it)) }
    }
    return Single.just<Result<Any>>(
        Result.Error(Throwable("could not get visible map region")))
  }

  private fun editExistingFilterTapped(filter: FilterSelection) {
    viewStateSubject.onNext(
        FilterViewState.SelectedFilterState(filter, FilterViewState.CurrentFilters()))
  }

  private fun newFilterSelected(definition: FilterDefinition) {
    val activeFilterSet = _currentFilterSet.value ?: return
    val filter = FilterSelection(definition)
    updateFilterSet(activeFilterSet.withFilter(filter))
    viewStateSubject.onNext(
        FilterViewState.SelectedFilterState(filter, FilterViewState.SelectFilters()))
  }

  private fun selectFiltersTapped() {
    viewStateSubject.onNext(FilterViewState.SelectFilters())
  }

  @Suppress("UNCHECKED_CAST")
  override fun save(needsLoginHandler: () -> Unit, resultHandler: (SavedSearch?) -> Unit) {
    // Default to no filters
    if (_currentFilterSet.hasValue().not()) {
      _currentFilterSet.onNext(mapFiltersProvider.defaultFilters.copyFilters())
    }

    val activeFilterSet = _currentFilterSet.value ?: return
    val authToken = userWorkflow.userToken
    if (authToken == null) {
      // If there is no token, trigger signing in
      needsLoginHandler()
      return
    }
    loadingState.onNext(SavedSearchLoadingState.LOADING)
    val handleResult: (SavedSearch?) -> Unit = { savedSearch ->
      if (savedSearch != null) {
        loadingState.onNext(SavedSearchLoadingState.SUCCESS)
      } else {
        loadingState.onNext(SavedSearchLoadingState.WAITING)
      }
      resultHandler(savedSearch)

      // Carry success text for 3 seconds
      Observable.just(SavedSearchLoadingState.WAITING)
          .delay(3, TimeUnit.SECONDS)
          .subscribeOnIoObservable()
          .observeOnMainObservable()
          .subscribe {
            loadingState.onNext(it)
          }
          .disposedBy(disposables)
    }
    val filtersMap =
        mapFiltersProvider.toFilterMap(activeFilterSet, FilterApiSchema.Type.SavedSearch)
    val defaultCenter = currentRegionCenter()
    val boundingBox = currentBoundingBox()
    geocodingProvider
        .geocode(defaultCenter.c, defaultCenter.e, boundingBox)
        .map { it to boundingBox }
        .subscribeOnIoSingle()
        .flatMap { (location, box) ->
          analyticsUtility.logEvent(
              AnalyticsTracker.Event.ClickSearchSave,
              AnalyticsTracker.Category.SavedSearch,
              hashMapOf("location" to location))
          coordinatorService.boundary
              ?.let { region ->
                (ApiClient.mapper.readValue(
                    region.geoJson.toString(), HashMap::class.java) as? HashMap<String, Any>)
                    ?.let { boundaryMap ->
                      savedSearchService
                          .createSavedSearch(
                              location,
                              authToken,
                              boundaryMap,
                              filtersMap,
                              region.placeId)
                    }
              }
              ?: savedSearchService
                  .createSavedSearch(
                      location, authToken, box, filtersMap)
        }
        .observeOnMainSingle()
        .subscribe({
          handleResult(it)
        }, {
          handleResult(null)
        })
        .disposedBy(disposables)
  }

  override fun clearSubscriptions() {
    disposables.clear()
  }

  fun resetViewState() {
    if (viewStateSubject.value != FilterViewState.CurrentFilters()) {
      viewStateSubject.onNext(FilterViewState.CurrentFilters())
    }
  }

  fun currentRegionCenter(): LatLng {
    val bounds = currentRegionSupplier()?.h
        ?: LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    return LatLng(bounds.j().c, bounds.j().e)
  }

  fun currentBoundingBox(): BoundingBox {
    val bounds = currentRegionSupplier()?.h
        ?: LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    return BoundingBox(bounds.e.c, bounds.e.e, bounds.c.c, bounds.c.e)
  }

  fun removeFilter(filter: FilterSelection) {
    _currentFilterSet
        .value
        ?.selectedFilters
        ?.toMutableMap()
        ?.apply { remove(filter.id) }
        ?.let { mutatedFilterMap -> ActiveFilterSet(mutatedFilterMap) }
        ?.let(::updateFilterSet)
  }

  fun updateFilterSet(updatedFilterSet: ActiveFilterSet) {
    _currentFilterSet.onNext(updatedFilterSet)
    currentFilterSubscription?.dispose()
    currentFilterSubscription =
        updatedFilterSet.observeChanges()
            .observeOnMainObservable()
            .subscribe { _currentFilterSet.onNext(updatedFilterSet) }
  }
}
