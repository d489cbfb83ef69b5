package app.search.places

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import c.e.a.a.d.o.s
import com.veldavan.dal.network.schedulers.observeOnMainSingle
import com.veldavan.dal.network.services.placeSearch.PlaceSearchFactory
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.dal.network.services.savedSearch.SavedSearchService
import com.veldavan.dal.network.services.user.UserManagement
import com.veldavan.dal.search.AddressSearchResult
import com.veldavan.dal.search.HeaderSearchResult
import com.veldavan.dal.search.PlaceSearchResult
import com.veldavan.dal.search.RecentSearch
import com.veldavan.dal.search.RecentSearchProvider
import com.veldavan.dal.search.RecentSearchType
import com.veldavan.dal.search.RecentSearches
import com.veldavan.dal.search.SearchResult
import com.veldavan.veldavan.R
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import com.veldavan.veldavan.common.modules.coordinator.CoordinatorServiceType
import com.veldavan.veldavan.common.modules.mapFilters.MapFiltersProvider
import app.map.filters.MapLocationController
import com.veldavan.veldavan.search.mls.MlsCoverageManager
import app.search.divider.DividerItem
import com.veldavan.veldavan.searchbar.places.panel.items.header.HeaderItem
import app.search.result.ResultItem
import com.veldavan.map.LocationProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import kotlin.collections.ArrayList
import kotlin.text.contains
import org.json.JSONArray
import org.json.JSONObject
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class PlaceSearchViewModel : ViewModel(), KoinComponent {

    private val disposables = CompositeDisposable()

    private val placeSearchFactory: PlaceSearchFactory by inject()

    private val locationProvider: LocationProvider by inject()

    private val savedSearchService: SavedSearchService by inject()

    private val userWorkflow: UserManagement by inject()
    private val mapFilterProvider: MapFiltersProvider by inject()
    internal val analyticsUtility: AnalyticsUtility by inject()
    internal val mlsCoverageManager: MlsCoverageManager by inject()
    internal val mapFiltersProvider: MapFiltersProvider by inject()
    private val recentSearchProvider: RecentSearchProvider by inject()
    internal val coordinatorService: CoordinatorServiceType by inject()

    var onResultSelected: ((SearchResult?) -> Unit)? = null
    var mapLocationController: MapLocationController? = null
    private val resultSubject = PublishSubject.create<Unit>()


    fun onSearchResultSelected(
        searchResult: SearchResult,
        pastSearchText: String?=null
    ) {
        onResultSelected?.invoke(searchResult)
        disposables += recentSearchProvider
            .toRecentSearch(searchResult)
            .observeOnMainSingle()
            .subscribe({ mostRecentSearch: RecentSearch ->

                val eventCategory = AnalyticsTracker.EventCategory.Map
                mapFiltersProvider.saveRecentSearch(mostRecentSearch)
                coordinatorService.selectHomeowner(mostRecentSearch)
                if (mostRecentSearch.type == RecentSearchType.Property) {

                    mostRecentSearch.addressId?.toLong()?.let {
                        coordinatorService.setRadius(it)
                    }
                }

                analyticsUtility.logEvent(
                    eventName = when (mostRecentSearch.type) {
                        RecentSearchType.Location -> AnalyticsTracker.EventName.ClickSearchLocation
                        RecentSearchType.Property -> AnalyticsTracker.EventName.ClickSearchProperty
                        RecentSearchType.Search -> AnalyticsTracker.EventName.ClickSearchMySearches
                        RecentSearchType.SavedSearch -> AnalyticsTracker.EventName.ClickSearchFilterSet
                        RecentSearchType.Expand -> AnalyticsTracker.EventName.ClickSearchPresetFilter
                    },
                    category = eventCategory
                )
                pastSearchText?.let {
                    analyticsUtility.logEvent(

                        eventName = AnalyticsTracker.EventName.ClickSearchResult,
                        category = eventCategory,
                        parameters = hashMapOf("input_text" to it)
                    )

                }
                resultSubject.onNext(Unit)
            }, {
                it.printStackTrace()
                resultSubject.onNext(Unit)

            })


    }
    fun filterTestProperties(context: Context?, filterText: String?): List<ListItem> {
        val address = context?.let {
            s.N0(it, R.raw.test_properties)
        }
        val jsonArray = JSONArray(address)
        var listItems: MutableList<ListItem> = ArrayList()
        for (i in 0 until jsonArray.length()) {
            val itemAddress: JSONObject = jsonArray.getJSONObject(i)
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
                    val itemText = (listItem as ResultItem<*>).searchResult.displayText
                    itemText?.toLowerCase()?.contains(filterText.toLowerCase()) ?: false
                }
            listItems = filteredListItems
        }
        return listItems
    }

    internal fun convertRecentSearchesToViewModels(searches: RecentSearches): List<ListItem> {
        return searches.data.map { search ->
            val placeId = search.placeId
            val addressId = search.addressId?.toString() ?: ""
            val result: SearchResult = if (placeId == null && search.geoJsonBoundary == null) {
                AddressSearchResult(addressId, search.displayAddress, search.coordinate)
            } else {
                PlaceSearchResult(placeId, search.displayAddress, search.geoJsonBoundary, search.coordinate)
            }
            ResultItem(result) {
                onSearchResultSelected(it.searchResult)
            }
        }
    }

    internal fun createRecentSearchesSection(recentSearchItems: List<ListItem>, listItems: MutableList<ListItem>) {
        if (recentSearchItems.isNotEmpty()) {
            listItems.add(HeaderItem(HeaderSearchResult("Recent Searches")))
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
        val filterText = searchText
            .removePrefix(context?.getString(R.string.text_properties_access_code).toString())
            .trim()
        val prefsName = context?.getString(R.string.test_properties_prefs)
        val prefKey = context?.getString(R.string.test_properties)
        val showTestProperties = context?.getSharedPreferences(prefsName, 0)?.getBoolean(prefKey, false) ?: false
        val accessCode = context?.getString(R.string.text_properties_access_code)
        // Test properties are listed when the text starts with the access code or the preference is on
        val hasAccessCode = accessCode != null && searchText.startsWith(accessCode)
        return if (searchText.isBlank()) {
            recentSearchProvider
                .getRecentSearches("")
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
            val matchingSavedSearches = savedSearches.filter { it.name.startsWith(filterText, true) }
            val testProperties = if (!hasAccessCode && !showTestProperties) {
                emptyList()
            } else {
                filterTestProperties(context, filterText)
            }
            recentSearchProvider
                .getRecentSearches(text.toString())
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

    internal fun makeSavedSearchSection(savedSearches: List<SavedSearch>): List<ListItem> {
        return if (savedSearches.isEmpty()) {
            emptyList()
        } else {
            val section = mutableListOf<ListItem>(HeaderItem(HeaderSearchResult("My Saved Searches")))
            savedSearches.forEach { search ->
                search.descriptionText = mapFilterProvider.createFilterSet(search.allFilterItems).description()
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

    internal fun onCurrentLocation() {
        mapLocationController?.centerOnCurrentLocation()
        onResultSelected?.invoke(null)
    }

    internal fun onSearch(searchText: String, location: Location?): Single<List<ListItem>> {
        return placeSearchFactory
            .search(searchText, location?.latitude?.toFloat(), location?.longitude?.toFloat())
            .map { results ->
                results.map { result ->
                    ResultItem(result) {
                        onSearchResultSelected(it.searchResult, searchText)
                    }
                }
            }
            .onErrorReturn { listOf() }
    }

}
