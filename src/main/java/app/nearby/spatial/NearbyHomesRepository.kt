/*
 * Looks up recent home sales near a zip code. The zip is first resolved to places, then the first
 * place gets a spatial search with a property-type filter and a sale-date cutoff, and the hits
 * come back sorted newest sale first. Each request Single is cached per zip and replayed, so
 * repeated lookups within the hour share one network call. A failed request removes its cache
 * entry, and a cached error falls back to a fresh search.
 */
package app.nearby.spatial

import android.content.Context

import app.calculator.viewmodel.Environment
import app.placesearch.PlaceRepository
import app.rx.observeOnMainSingle
import app.rx.subscribeOnImmediate
import app.rx.subscribeOnIoSingle

import com.veldavan.dal.network.services.bootstrap.BootstrapService
import com.veldavan.dal.network.services.nearbyHomes.NearbyHomesResult
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceAutoCompleteResults
import com.veldavan.dal.network.services.spatialSearchService.SpatialSearchProvider
import com.veldavan.dal.network.services.spatialSearchService.enums.Order
import com.veldavan.dal.network.services.spatialSearchService.enums.SpatialSortField
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.SpatialSortInput

import java.util.Calendar
import java.util.concurrent.TimeUnit

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import io.reactivex.Single

import org.koin.core.KoinComponent
import org.koin.core.inject

class NearbyHomesRepository(
    private val placeSearchService: PlaceRepository,
    private val spatialSearchProvider: SpatialSearchProvider
) : NearbyHomesSource, KoinComponent {

    /**
     * Both are resolved lazily from Koin on first use rather than passed to the constructor.
     */
    private val appContext: Context by inject()
    private val bootstrapService: BootstrapService by inject()

    // Requests per zip, kept for at most an hour
    private val resultCache: Cache<String, Single<NearbyHomesResult>> = CacheBuilder.newBuilder()
        .maximumSize(100L)
        .expireAfterWrite(1L, TimeUnit.HOURS)
        .build()

    /**
     * A cached Single replays its earlier outcome; if that outcome is an error, a new search runs
     * and replaces the cache entry.
     */
    override fun findNearbyHomes(zip: String): Single<NearbyHomesResult> =
        resultCache.getIfPresent(zip)
            ?.subscribeOnImmediate()
            ?.onErrorResumeNext { searchNearbyHomes(zip) }
            ?: searchNearbyHomes(zip)

    /**
     * cache() runs the chain once and replays its result to every subscriber. The Single is stored
     * before anyone subscribes, so a second call for the same zip reuses it even while the first
     * call is in flight.
     */
    private fun searchNearbyHomes(
        zip: String
    ): Single<NearbyHomesResult> = placeSearchService.searchPlace(zip)
        .flatMap { results -> fetchSpatialDetails(results) }
        .doOnError { resultCache.invalidate(zip) }
        .subscribeOnIoSingle()
        .observeOnMainSingle()
        .cache()
        .also { resultCache.put(zip, it) }

    private fun fetchSpatialDetails(
        results: QLPlaceAutoCompleteResults
    ): Single<NearbyHomesResult> {
        // With no matching place, an empty, unsuppressed result is returned without any spatial
        // search.
        val nearbyPlace = results.places?.firstOrNull() ?: return Single.just(
            NearbyHomesResult(
                results = emptyList<QLSpatialSearchDetail>(),
                suppressed = false
            )
        )
        val pref = appContext.getSharedPreferences("environment_prefs", Context.MODE_PRIVATE)
        val envString = pref.getString("environment", "PROD")
        // The default PROD applies only when the key is absent. valueOf throws for a stored name
        // that isn't an Environment constant, and inside flatMap that becomes the Single's error.
        val environment: Environment = Environment.valueOf(envString ?: "")
        // DEV looks back 24 months for sales, other environments 6 months
        val date = if (environment == Environment.DEV) {
            // For example, run in August, the DEV cutoff falls in August two years earlier;
            // Calendar.add also rolls the year back.
            Calendar.getInstance().let {
                it.add(Calendar.MONTH, -24)
                it.time
            }
        }
        else {
            Calendar.getInstance().let {
                it.add(Calendar.MONTH, -6)
                it.time
            }
        }
        // A missing filter definition also ends the Single with an error, which invalidates the
        // cached entry.
        val propertyFilter = bootstrapService.getFilterDef(bootstrapService.propertyTypeFilterId)
            ?: throw Exception("could not find property type filter")
        // The search asks for at most 20 hits, newest sale first, and SpatialResultMapper re-sorts
        // them locally.
        return spatialSearchProvider.spatialSearch(
            nearbyPlace.placeId,
            limit = MAX_NEARBY_PROPERTIES,
            filters = listOf(PropertyTypeFilter(propertyFilter)),
            date = date,
            sort = SpatialSortInput(
                field = SpatialSortField.SALE_DATE,
                order = Order.DESCENDING
            )
        ).map(SpatialResultMapper)
    }

    companion object {
        private const val MAX_NEARBY_PROPERTIES = 20
    }
}
