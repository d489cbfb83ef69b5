/*
 * Builds the suggestion list shown while a user types a place search, and handles a suggestion
 * being picked. handleSearchTextUpdate turns the current text into a Single of list items. Blank
 * text gives saved searches, recent searches and optional test properties; other text gives
 * prefix-matched saved searches, recent searches and place results from onSearch. Every ResultItem
 * created in this class routes its click to onSearchResultSelected. That method notifies
 * onResultSelected, converts the result into a recent search, stores and applies it, logs
 * analytics and emits on resultSubject. Dependencies are injected lazily through Koin.
 */
package app.search.places

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import app.rx.observeOnMainSingle
import app.util.readRawResource
import app.placesearch.PlaceRepository
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import app.savedsearch.SavedSearchManager
import app.auth.session.UserSessionStore
import com.veldavan.dal.search.AddressSearchResult
import com.veldavan.dal.search.HeaderSearchResult
import com.veldavan.dal.search.PlaceSearchResult
import com.veldavan.dal.search.RecentSearch
import app.recentsearch.RecentSearchService
import com.veldavan.dal.search.RecentSearchType
import com.veldavan.dal.search.RecentSearches
import com.veldavan.dal.search.SearchResult
import com.veldavan.veldavan.R
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.map.search.SearchModel
import app.filter.cache.FilterRepository
import app.map.filters.MapLocationController
import app.place.coverage.PlaceCoverageManager
import app.search.divider.DividerItem
import app.search.addressheader.AddressHeaderItem
import app.search.result.ResultItem
import app.map.LocationProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import kotlin.collections.ArrayList
import kotlin.text.contains
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

class PlaceSearchViewModel : ViewModel(), KoinComponent {

    /**
     * Holds the recent-search subscription that each selection starts.
     */
    private val disposables = CompositeDisposable()

    private val placeSearchFactory: PlaceRepository by inject()

    internal val locationProvider: LocationProvider by inject()

    internal val savedSearchService: SavedSearchManager by inject()

    internal val userWorkflow: UserSessionStore by inject()
    /**
     * Used only by makeSavedSearchSection to build the filter summary of each saved search.
     */
    private val mapFilterProvider: FilterRepository by inject()
    internal val analyticsUtility: AnalyticsUtility by inject()
    internal val mlsCoverageManager: PlaceCoverageManager by inject()
    /**
     * Receives every selected search through saveRecentSearch.
     */
    internal val mapFiltersProvider: FilterRepository by inject()
    private val recentSearchProvider: RecentSearchService by inject()
    internal val coordinatorService: SearchModel by inject()

    /**
     * Called on every selection before the asynchronous recent-search work; onCurrentLocation
     * calls it with null.
     */
    var onResultSelected: ((SearchResult?) -> Unit)? = null
    var mapLocationController: MapLocationController? = null
    /**
     * Emits once per selection, whether the recent-search conversion succeeds or fails.
     */
    private val resultSubject = PublishSubject.create<Unit>()


    fun onSearchResultSelected(
        searchResult: SearchResult,
        pastSearchText: String?=null
    ) {
        // The listener runs synchronously, so the caller reacts even if the conversion below later
        // fails.
        onResultSelected?.invoke(searchResult)
        disposables += recentSearchProvider
            .toRecentSearch(searchResult)
            .observeOnMainSingle()
            .subscribe({ mostRecentSearch: RecentSearch ->

                val eventCategory = AnalyticsTracker.EventCategory.Map
                mapFiltersProvider.saveRecentSearch(mostRecentSearch)
                coordinatorService.applyRecentSearch(mostRecentSearch)
                // Only property searches that carry an addressId also set a radius, from that id
                // as a Long.
                if (mostRecentSearch.type == RecentSearchType.Property) {

                    mostRecentSearch.addressId?.toLong()?.let {
                        coordinatorService.setRadius(it)
                    }
                }

                analyticsUtility.logEvent(
                    eventName = when (mostRecentSearch.type) {
                        RecentSearchType.Location -> AnalyticsTracker.EventName.ClickSearchLocation
                        RecentSearchType.Property -> AnalyticsTracker.EventName.ClickSearchProperty
                        RecentSearchType.Saved -> AnalyticsTracker.EventName.ClickSearchMySearches
                        RecentSearchType.FilterSet -> AnalyticsTracker.EventName.ClickSearchFilterSet
                        RecentSearchType.PresetFilter -> AnalyticsTracker.EventName.ClickSearchPresetFilter
                    },
                    category = eventCategory
                )
                // A second event carrying the typed text as input_text is logged only when
                // pastSearchText is passed. The item callbacks in this class never pass it, so
                // their selections log one event.
                pastSearchText?.let {
                    analyticsUtility.logEvent(

                        eventName = AnalyticsTracker.EventName.ClickSearchResult,
                        category = eventCategory,
                        params = hashMapOf("input_text" to it)
                    )

                }
                resultSubject.onNext(Unit)
            }, {
                // On failure the error is printed and resultSubject still emits, so subscribers
                // get the same signal either way.
                it.printStackTrace()
                resultSubject.onNext(Unit)

            })


    }
    /**
     * Reads a JSON array from a raw resource and turns each object's AddressID and Name into an
     * AddressSearchResult. It then keeps the items whose name contains filterText, ignoring case;
     * a null filterText keeps them all.
     */
    fun filterTestProperties(context: Context?, filterText: String?): List<ListItem> {
        val address = context?.let {
            readRawResource(it, R.raw.test_properties)
        }
        val jsonArray = JSONArray(address)
        var listItems: MutableList<ListItem> = ArrayList()
        for (i in 0 until jsonArray.length()) {
            val itemAddress: JSONObject = jsonArray.getJSONObject(i)
            // Every test entry gets the same fixed coordinate.
            val result: SearchResult = AddressSearchResult(
                id = itemAddress.getString("AddressID"),
                displayText = itemAddress.getString("Name"),
                coordinate = Pair(24.596161, -82.123687)
            )

            listItems.add(
                ResultItem(result) {
                    onSearchResultSelected(it.searchResult)
                }
            )
        }

        if (filterText != null) {
            val filteredListItems: MutableList<ListItem> =
                listItems.filterTo(ArrayList()) { listItem ->
                    val itemText = (listItem as ResultItem).searchResult.displayText
                    // For example, filterText "Main" matches "12 main st"; an item with a null
                    // displayText never matches.
                    itemText?.lowercase()?.contains(filterText.lowercase()) ?: false
                }
            listItems = filteredListItems
        }
        return listItems
    }

    /**
     * Maps each recent search to a ResultItem. Entries with neither a placeId nor a boundary
     * become address results, with a null addressId turned into an empty string. All others become
     * place results holding a HashMap copy of the boundary.
     */
    internal fun convertRecentSearchesToViewModels(searches: RecentSearches): List<ListItem> {
        return searches.data.map { search ->
            val placeId = search.placeId
            val addressId = search.addressId?.toString() ?: ""
            val result: SearchResult = if (placeId == null && search.geoJsonBoundary == null) {
                AddressSearchResult(addressId, search.displayAddress, search.coordinate)
            } else {
                PlaceSearchResult(placeId, search.displayAddress, search.geoJsonBoundary?.let { HashMap<String, Any?>(it) }, search.coordinate)
            }
            ResultItem(result) {
                onSearchResultSelected(it.searchResult)
            }
        }
    }

    /**
     * Changes listItems in place, adding a header, the items and a divider; nothing is added when
     * recentSearchItems is empty.
     */
    internal fun createRecentSearchesSection(recentSearchItems: List<ListItem>, listItems: MutableList<ListItem>) {
        if (recentSearchItems.isNotEmpty()) {
            listItems.add(AddressHeaderItem(HeaderSearchResult("Recent Searches")))
            listItems.addAll(recentSearchItems)
            listItems.add(DividerItem())
        }
    }

    internal fun handleSearchTextUpdate(
        text: CharSequence,
        context: Context?,
        savedSearches: List<SavedSearch>,
        location: Location?
    ): Single<List<ListItem>> {
        val searchText = text.toString()
        // Removes the access-code prefix and trims. For example, the code followed by " elm"
        // leaves "elm", which drives the saved-search, test-property and place matching.
        val filterText = searchText
            .removePrefix(context?.getString(R.string.text_properties_access_code).toString())
            .trim()
        val prefsName = context?.getString(R.string.test_properties_prefs)
        val prefKey = context?.getString(R.string.test_properties)
        // Mode 0 is MODE_PRIVATE; the flag defaults to false when there is no context.
        val showTestProperties = context?.getSharedPreferences(prefsName, 0)?.getBoolean(prefKey, false) ?: false
        val accessCode = context?.getString(R.string.text_properties_access_code)
        // Test properties are listed when the text starts with the access code or the preference is on
        val hasAccessCode = accessCode != null && searchText.startsWith(accessCode)
        // Blank text yields, in order, saved searches, recent searches and then all test
        // properties. The access code plays no part here; only the preference does.
        return if (searchText.isBlank()) {
            recentSearchProvider
                .fetchRecentSearches("")
                .map(this::convertRecentSearchesToViewModels)
                .map { recentSearchItems ->
                    val list = mutableListOf<ListItem>()
                    list.addAll(makeSavedSearchSection(savedSearches))
                    createRecentSearchesSection(recentSearchItems, list)
                    if (showTestProperties) {
                        list.addAll(filterTestProperties(context, null))
                    }
                    list
                }
        } else {
            // Saved searches match when their name starts with filterText, ignoring case.
            val matchingSavedSearches = savedSearches.filter { it.name.startsWith(filterText, true) }
            // Test properties appear only when the access code was typed or the preference is on,
            // and are then filtered by filterText.
            val testProperties = if (!hasAccessCode && !showTestProperties) {
                emptyList()
            } else {
                filterTestProperties(context, filterText)
            }
            recentSearchProvider
                .fetchRecentSearches(text.toString())
                .map(this::convertRecentSearchesToViewModels)
                .flatMap { recentSearchItems ->
                    onSearch(filterText, location).map { placeItems ->
                        val list = mutableListOf<ListItem>()
                        list.addAll(testProperties)
                        list.addAll(makeSavedSearchSection(matchingSavedSearches))
                        createRecentSearchesSection(recentSearchItems, list)
                        list.addAll(placeItems)
                        list
                    }
                }
        }
    }

    /**
     * Returns a "My Saved Searches" header followed by one item per search, or nothing when the
     * list is empty. First it overwrites descriptionText on each given SavedSearch with a filter
     * summary built from its non-null filter values. Searches with a placeId become place results
     * without a boundary; others use the SavedSearch itself as the result.
     */
    internal fun makeSavedSearchSection(savedSearches: List<SavedSearch>): List<ListItem> {
        return if (savedSearches.isEmpty()) {
            emptyList()
        } else {
            val section = mutableListOf<ListItem>(AddressHeaderItem(HeaderSearchResult("My Saved Searches")))
            savedSearches.forEach { search ->
                search.descriptionText = mapFilterProvider.parseFilters(search.allFilterItems.filterValues { it != null }.mapValues { it.value!! }).getSummary()
            }
            section.addAll(savedSearches.map { search ->
                if (search.placeId != null) {
                    val result = PlaceSearchResult(
                        search.placeId,
                        search.displayText,
                        null,
                        search.centerCoordinate
                    )
                    ResultItem(result) {
                        onSearchResultSelected(it.searchResult)
                    }
                } else {
                    ResultItem(search) {
                        onSearchResultSelected(it.searchResult)
                    }
                }
            })
            section
        }
    }

    /**
     * Starts a current-location search if a controller is set, then reports a null selection to
     * the listener.
     */
    internal fun onCurrentLocation() {
        mapLocationController?.searchCurrentLocation()
        onResultSelected?.invoke(null)
    }

    /**
     * Coordinates are passed as Float, or null when there is no location. Any error becomes an
     * empty list, so handleSearchTextUpdate still emits the saved and recent sections.
     */
    internal fun onSearch(searchText: String, location: Location?): Single<List<ListItem>> {
        return placeSearchFactory
            .searchPlace(searchText, location?.latitude?.toFloat(), location?.longitude?.toFloat())
            // a "Place" section, then an "Address" section of the addresses that have a coordinate
            .map(PlaceAutoCompleteMapper(this, searchText))
            .onErrorReturn { listOf() }
    }

}
