/*
 * Converts the different search result kinds into stored recent-search records and reads them
 * back. Each result becomes a RecentSearch with a type, display text, coordinate and optional
 * extras, which RecentSearchEmitter inserts through the shared DAO only when the returned Single
 * is subscribed. Reads use the same DAO with a substring pattern. The repository also geocodes a
 * map region into a filter-set entry that it subscribes to itself, and each construction starts a
 * background trim of stored searches.
 */
package app.recentsearch

import app.placesearch.PlaceRepository
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIO
import app.service.geocoding.GeocodingApi
import com.fasterxml.jackson.databind.ObjectMapper
import com.veldavan.dal.AppDatabase
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.dal.search.AddressSearchResult
import com.veldavan.dal.search.FilterSetSearchResult
import com.veldavan.dal.search.PlaceSearchResult
import com.veldavan.dal.search.PresetFilterSearchResult
import com.veldavan.dal.search.RecentSearch
import com.veldavan.dal.search.RecentSearchType
import com.veldavan.dal.search.RecentSearches
import com.veldavan.dal.search.SearchResult
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

internal class RecentSearchRepository(appDatabase: AppDatabase, private val placeSearchFactory: PlaceRepository) :
    RecentSearchService, KoinComponent {

    /**
     * Resolved from Koin on first access, which happens inside searchWithin.
     */
    private val geocodingProvider: GeocodingApi by inject()

    /**
     * Holds the subscriptions started by searchWithin, because its callers receive no Single to
     * manage.
     */
    private val disposables = CompositeDisposable()

    /**
     * Public so RecentSearchEmitter can insert through it.
     */
    val recentSearchDao = appDatabase.recentSearchDao()
    private val objectMapper = ObjectMapper()

    /**
     * Runs trim(100) on the IO scheduler each time a repository is built; the result is discarded.
     */
    init {
        Single.fromCallable {
            recentSearchDao.trim(100)
        }
            .subscribeOnIO()
            .observeOnMainSingle()
            .subscribe()
    }

    /**
     * Returns a cold Single whose subscription performs the insert on the IO scheduler;
     * coordinate.first is stored as latitude and coordinate.second as longitude.
     */
    private fun createRecentSearch(
        type: RecentSearchType,
        displayAddress: String,
        coordinate: Pair<Double, Double>,
        filterItemsJson: String? = null,
        geoJsonBoundary: HashMap<String, Any>? = null,
        addressId: Long? = null,
        placeId: String? = null,
        filtersTitle: String? = null
    ) =
        Single
            .create(RecentSearchEmitter(this, RecentSearch().apply {
                this.type = type
                this.displayAddress = displayAddress
                latitude = coordinate.first
                longitude = coordinate.second
                this.filterItemsJSON = filterItemsJson
                this.filtersTitle = filtersTitle
                this.addressId = addressId
                this.placeId = placeId
                this.geoJsonBoundary = geoJsonBoundary
            }))
            .subscribeOnIO()

    /**
     * A null searchText becomes the pattern "%%", and "oak" becomes "%oak%"; any DAO error turns
     * into an empty RecentSearches instead of an error.
     */
    override fun fetchRecentSearches(searchText: String?): Single<RecentSearches> =
        recentSearchDao
            // Wildcards on both sides for substring matching
            .find("%${searchText.orEmpty()}%")
            .map { RecentSearches(it) }
            .onErrorReturn { RecentSearches(emptyList()) }
            .subscribeOnIO()

    override fun searchWithin(values: Map<String, Any?>, region: BoundingBox, latitude: Double, longitude: Double) {
        // Reverse-geocodes the point to display text, pairs it with the region, and stores a
        // FilterSetSearchResult whose bounding box is that region; the outcome is only logged.
        val displayText = geocodingProvider.geocode(latitude, longitude, region)

            .map { Pair(it, region) }
            .subscribeOnIO()
            .flatMap { (geocode, bounds) ->
                toRecentSearch(
                    FilterSetSearchResult(
                        displayText = geocode,
                        boundingBox = bounds,
                        searchItems = values
                    )
                )
            }
            .subscribe(
                { Timber.d("Successfully wrote filter-set to recent-search") },
                Timber::e
            )
        disposables.add(displayText)
    }

    /**
     * Non-numeric address ids such as "A12" give a null addressId through toLongOrNull. A missing
     * coordinate gives a failed Single. A saved search's geometry is kept only if it is a HashMap.
     */
    override fun toRecentSearch(searchResult: SearchResult): Single<RecentSearch> = when (searchResult) {
        is AddressSearchResult -> searchResult.coordinate?.let { coordinate ->
            createRecentSearch(
                RecentSearchType.Property,
                searchResult.displayText,
                coordinate,
                addressId = searchResult.id.toLongOrNull()
            )
        } ?: Single.error(Throwable("No coordinate"))
        is PlaceSearchResult -> {
            // With a place id, the stored coordinate, shape and place id come from the looked-up
            // place, not from the search result.
            searchResult.id?.let {
                placeSearchFactory.lookupPlace(it)
                    .flatMap { result ->
                        createRecentSearch(
                            RecentSearchType.Location,
                            searchResult.displayText,
                            result.place.location.coordinate,
                            geoJsonBoundary = result.place.shape,
                            placeId = result.place.placeId
                        )
                    }
            } ?: run {
                // Without an id, both boundary and coordinate are required; otherwise this branch
                // throws while the Single is being built, rather than returning a failed one.
                if (searchResult.boundary != null && searchResult.coordinate != null) {
                    createRecentSearch(
                        RecentSearchType.Location,
                        searchResult.displayText,
                        searchResult.coordinate,
                        geoJsonBoundary = searchResult.boundary as HashMap<String, Any>
                    )
                } else {
                    throw Exception("No place ID or boundary")
                }
            }
        }
        is SavedSearch -> searchResult.centerCoordinate
            ?.let { center ->
                createRecentSearch(
                    RecentSearchType.Saved,
                    searchResult.name,
                    center,
                    objectMapper.writeValueAsString(searchResult.allFilterItems),
                    searchResult.geometry as? HashMap<String, Any>,
                    placeId = searchResult.placeId
                )
            }
            ?: Single.error(Throwable("invalid saved search: missing coordinate"))
        is FilterSetSearchResult -> {
            // A filter set is stored at the centre of its bounding box, with its search items
            // written as JSON by the shared ObjectMapper.
            searchResult.boundingBox.centerCoordinate?.let { center ->
                createRecentSearch(
                    RecentSearchType.FilterSet,
                    searchResult.displayText,
                    center,
                    objectMapper.writeValueAsString(searchResult.searchItems)
                )
            }
                ?: Single.error(Throwable("invalid saved search: missing coordinate"))
        }
        is PresetFilterSearchResult -> {
            // Preset filters use their own coordinate and keep filtersTitle, yet they are stored
            // under the FilterSet type.
            createRecentSearch(
                RecentSearchType.FilterSet,
                searchResult.displayText,
                searchResult.coordinate,
                objectMapper.writeValueAsString(searchResult.searchItems),
                filtersTitle = searchResult.filtersTitle
            )
        }
        else -> throw Exception("Unknown type: ${searchResult.javaClass.name}")
    }
}
