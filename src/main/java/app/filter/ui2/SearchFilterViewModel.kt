/*
 * Drives a map search-filter panel, where the active filter set in _currentFilterSet feeds the
 * filter lists and a spatial search over the visible map region, whose result count is published
 * as searchLabel. viewStateSubject tells the panel which screen to show: the current filters, the
 * filter picker, or one filter being edited. Additions and removals go through updateFilterSet,
 * which also re-emits the set whenever it reports in-place changes, so every edit reruns the
 * search. currentRegionSupplier must be set by the map owner first; until then searches fail and
 * boxes are all zeros. save turns the active filters, the geocoded map center and the current
 * boundary into a saved search and reports progress through loadingState.
 */
package app.filter.ui2

import androidx.lifecycle.ViewModel
import app.auth.session.UserSessionStore
import app.calculator.viewmodel.ApiClient
import app.filter.cache.FilterRepository
import app.filter.selection.FilterSelectionSet
import app.filter.selection.FilterSelection
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoObservable
import app.rx.subscribeOnIoSingle
import app.search.save.SavedSearchNotifier
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import app.savedsearch.SavedSearchManager
import app.service.geocoding.GeocodingApi
import com.veldavan.dal.network.services.spatialSearchService.SpatialSearchProvider
import com.veldavan.dal.network.services.spatialSearchService.models.BBoxInput
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import app.recentsearch.RecentSearchService
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.map.search.SearchModel
import app.search.SearchBarState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.rx.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.inject
import search.boundary.Result
import search.boundary.SearchBoundaryItem
import timber.log.Timber
import unnamed.FilterTappedAction

/**
 * Dependencies are injected lazily through Koin, and save implements the saved-search hook for
 * SavedSearchNotifier.
 */
class SearchFilterViewModel :
    ViewModel(), KoinComponent, SavedSearchNotifier.SearchSaver {
  private val userWorkflow by inject<UserSessionStore>()
  val mapFiltersProvider by inject<FilterRepository>()
  private val savedSearchService by inject<SavedSearchManager>()
  private val geocodingProvider by inject<GeocodingApi>()
  val recentSearchProvider by inject<RecentSearchService>()
  private val spatialSearchProvider by inject<SpatialSearchProvider>()
  val coordinatorService by inject<SearchModel>()
  private val analyticsUtility by inject<AnalyticsUtility>()

  /**
   * SelectedFilterState carries the filter being edited and the screen it was opened from.
   */
  sealed class FilterViewState {
    class Idle : FilterViewState()
    class SelectFilters : FilterViewState()
    class CurrentFilters : FilterViewState()
    class SelectedFilterState(
        val selectedFilter: FilterSelection,
        val rootState: FilterViewState
    ) : FilterViewState()

    // Other states compare by type only, and edited-filter states compare by filter alone,
    // ignoring rootState; resetViewState depends on a fresh CurrentFilters() matching the current
    // one.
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

  /**
   * WAITING is idle, LOADING covers a save in flight, and SUCCESS shows after a saved search
   * returns; any result drops back to WAITING three seconds later.
   */
  enum class SavedSearchLoadingState {
    WAITING,
    LOADING,
    SUCCESS
  }

  var filterParameters: Map<String, Any>? = null

  /**
   * Taken from coordinatorService.boundary each time a search succeeds.
   */
  var currentSearchBoundary: SearchBoundaryItem? = null

  /**
   * Subscription to the active set's own change stream, replaced on each updateFilterSet call.
   */
  private var currentFilterSubscription: Disposable? = null

  val viewStateSubject =
      BehaviorSubject.createDefault<FilterViewState>(FilterViewState.CurrentFilters())

  val viewState: Observable<FilterViewState> = viewStateSubject

  private val disposables = CompositeDisposable()

  /**
   * The default returns null, which makes searches fail and makes currentRegionCenter and
   * currentBoundingBox use zero bounds.
   */
  var currentRegionSupplier: () -> VisibleRegion? = { null }

  var dismissHandler: () -> Unit = {}
  /**
   * Receives the visible bounding box after each successful search.
   */
  var boundaryListener: (BoundingBox) -> Unit = {}

  /**
   * The placeholder is shown while a search is pending and replaced by the result count.
   */
  val searchLabel = BehaviorSubject.createDefault("...")
  val loadingState = BehaviorSubject.createDefault(SavedSearchLoadingState.WAITING)

  /**
   * It has no initial value, so no search runs until a first set is pushed; save and the
   * select-filters list fall back to default filters while it is empty.
   */
  val _currentFilterSet = BehaviorSubject.create<FilterSelectionSet>()

  init {
    // Bind intital search request call
    _currentFilterSet
        .subscribeOnIoObservable()
        .observeOnMainObservable()
        .doOnNext { searchLabel.onNext("...") }
        .flatMapSingle { createSpatialSearchRequest(it) }
        .observeOnMainObservable()
        .subscribe({ result ->
          if (result is Result.Success<*>) {
            // the filters' count: the label of the results found in view
            searchLabel.onNext((result.value as QLSpatialSearchResult).countString())
            // A failed result skips this block, so the label stays at the placeholder set when the
            // request started.
            currentSearchBoundary = coordinatorService.boundary
            boundaryListener(currentBoundingBox())
          }
        }, Timber::e)
        .disposedBy(disposables)
  }

  // Searches the visible map region with the given filters; fails when no region is visible
  private fun createSpatialSearchRequest(filterSet: FilterSelectionSet): Single<Result<Any>> {
    // Only the presence of bounds is checked here; the box is read again through
    // currentBoundingBox when the callable runs.
    val visibleBounds = currentRegionSupplier()?.latLngBounds
    if (visibleBounds != null) {
      val searchFilterSet = mapFiltersProvider.withDefaultPropertyType(filterSet)
      // BBoxInput takes the south-west corner first, then the north-east one. Errors become
      // Result.Error instead of failing the Single, so the init stream that flatMaps these
      // requests keeps running for later filter sets.
      return Single
          .fromCallable { currentBoundingBox() }
          .subscribeOn(Schedulers.computation())
          .observeOnMainSingle()
          .flatMap { boundingBox ->
            spatialSearchProvider.spatialSearch(
                BBoxInput(boundingBox.swLat.toFloat(), boundingBox.swLong.toFloat(),
                    boundingBox.neLat.toFloat(), boundingBox.neLong.toFloat()),
                filters = searchFilterSet.selectedFilters.values.toList())
          }
          .doOnError { Timber.e(it) }
          .flatMap { Single.just<Result<Any>>(Result.Success(it)) }
          .onErrorReturn { error -> Result.Error(error) }
    }
    // With no visible region, no search call is made at all.
    return Single.just<Result<Any>>(
        Result.Error(Throwable("could not get visible map region")))
  }

  /**
   * Editing from the current-filters list records CurrentFilters as the root state.
   */
  fun editExistingFilterTapped(filter: FilterSelection) {
    viewStateSubject.onNext(
        FilterViewState.SelectedFilterState(filter, FilterViewState.CurrentFilters()))
  }

  // The current-filters list shows the active filter set; its taps edit, remove or add filters
  fun bindCurrentFiltersViewModel(filterViewModel: FilterViewModel) {
    // Clearing first means that binding the same view model again replaces its subscriptions
    // rather than stacking them.
    filterViewModel.disposables.clear()
    filterViewModel.query = searchLabel
    filterViewModel.actions = FilterViewModel.FilterActions(
        { selectFiltersTapped() }, FilterTappedAction(0, this), FilterTappedAction(1, this))
    _currentFilterSet
        .subscribe(ActiveFilterConsumer<FilterSelectionSet>(filterViewModel))
        .disposedBy(filterViewModel.disposables)
  }

  // The select-filters list offers the filters not yet in the active set
  internal fun bindSelectFiltersViewModel(filterDefinitionViewModel: FilterDefinitionViewModel) {
    // Evaluated on each call, so the list reflects the active set at that moment, or the defaults
    // before any set exists.
    filterDefinitionViewModel.filterListSupplier = {
      mapFiltersProvider.getUnselectedFilterDefinitions(
          _currentFilterSet.value ?: mapFiltersProvider.loadDefaultFilters())
    }
    filterDefinitionViewModel.onFilterSelected = { newFilterSelected(it) }
  }

  private fun newFilterSelected(definition: FilterDefinition) {
    // Ignored until an active set exists.
    val activeFilterSet = _currentFilterSet.value ?: return
    val filter = FilterSelection(definition)
    // The new filter joins the set, which starts a search, and then opens in the editor with
    // SelectFilters as its root.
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
      // Pushing the defaults here also starts a spatial search through the init subscription.
      _currentFilterSet.onNext(mapFiltersProvider.loadDefaultFilters().copy())
    }

    val activeFilterSet = _currentFilterSet.value ?: return
    val authToken = userWorkflow.userId
    if (authToken == null) {
      // If there is no token, trigger signing in
      needsLoginHandler()
      return
    }
    // LOADING is set only after the login check, so a sign-in redirect leaves loadingState
    // unchanged.
    loadingState.onNext(SavedSearchLoadingState.LOADING)
    // Shared by both outcomes: null means WAITING, and WAITING is pushed again three seconds later
    // either way.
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
    // Filters, center and box are captured on the calling thread before geocoding starts, so map
    // moves during the save don't change what is saved.
    val filtersMap =
        mapFiltersProvider.toApiParams(activeFilterSet, FilterApiSchema.Type.SavedSearch)
    val defaultCenter = currentRegionCenter()
    val boundingBox = currentBoundingBox()
    geocodingProvider
        .geocode(defaultCenter.latitude, defaultCenter.longitude, boundingBox)
        .map { it to boundingBox }
        .subscribeOnIoSingle()
        .flatMap { (location, box) ->
          analyticsUtility.logEvent(
              AnalyticsTracker.EventName.ClickSearchSave,
              AnalyticsTracker.EventCategory.SavedSearch,
              hashMapOf("location" to location))
          // The coordinator's boundary is preferred: its geoJson is parsed into a map and sent
          // with its placeId. With no boundary, or JSON that isn't a map, the visible box is sent
          // instead; a parse exception fails the chain and reaches the error branch.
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
          // Any failure in geocoding, parsing or the save call reports null and returns
          // loadingState to WAITING.
          handleResult(null)
        })
        .disposedBy(disposables)
  }

  fun clearSubscriptions() {
    // This also disposes the init search subscription, so afterwards new filter sets no longer
    // trigger searches or label updates.
    disposables.clear()
  }

  // Whether the search-boundary control and the heat-map layer button are offered over the map.
  val searchBoundaryEnabled = BehaviorSubject.createDefault(true)
  val layerButtonEnabled = BehaviorSubject.createDefault(false)

  fun setSearchBoundary(enabled: Boolean) {
    searchBoundaryEnabled.onNext(enabled)
  }

  fun setLayerButton(enabled: Boolean) {
    layerButtonEnabled.onNext(enabled)
  }

  // Opening the search bar puts the filters back to the current-filters view.
  fun searchBarStateDidChange(state: SearchBarState) {
    if (state is SearchBarState.Open) {
      resetViewState()
    }
  }

  fun resetViewState() {
    // Skips emitting when the panel already shows current filters, which avoids a duplicate state
    // for subscribers.
    if (viewStateSubject.value != FilterViewState.CurrentFilters()) {
      viewStateSubject.onNext(FilterViewState.CurrentFilters())
    }
  }

  fun currentRegionCenter(): LatLng {
    // With no region this gives (0,0); for south-west (10,20) and north-east (12,24) the center is
    // (11,22).
    val bounds = currentRegionSupplier()?.latLngBounds
        ?: LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    return LatLng(bounds.center.latitude, bounds.center.longitude)
  }

  fun currentBoundingBox(): BoundingBox {
    val bounds = currentRegionSupplier()?.latLngBounds
        ?: LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    // Arguments go north-east first, then south-west, the reverse of the BBoxInput order used for
    // searches.
    return BoundingBox(bounds.northeast.latitude, bounds.northeast.longitude, bounds.southwest.latitude, bounds.southwest.longitude)
  }

  fun removeFilter(filter: FilterSelection) {
    // Builds a new set from a copy of the selected map minus the filter's id; nothing happens when
    // there is no active set.
    _currentFilterSet
        .value
        ?.selectedFilters
        ?.toMutableMap()
        ?.apply { remove(filter.getId()) }
        ?.let { mutatedFilterMap -> FilterSelectionSet(mutatedFilterMap) }
        ?.let(::updateFilterSet)
  }

  fun updateFilterSet(updatedFilterSet: FilterSelectionSet) {
    _currentFilterSet.onNext(updatedFilterSet)
    // The old change subscription is disposed first, so edits to a replaced set can't push it back
    // over the new one.
    currentFilterSubscription?.dispose()
    // Re-emitting the same object on each in-place change reruns the search and refreshes the
    // bound filter list.
    currentFilterSubscription =
        updatedFilterSet.observeChanges()
            .observeOnMainObservable()
            .subscribe { _currentFilterSet.onNext(updatedFilterSet) }
  }
}
