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

import s0.a.Single

import v.a.f.KoinComponent
import v.a.f.inject

class NearbyHomesRepository(
    private val placeSearchService: PlaceRepository,
    private val spatialSearchProvider: SpatialSearchProvider
) : NearbyHomesSource, KoinComponent {

    private val appContext: Context by inject()
    private val bootstrapService: BootstrapService by inject()

    // Requests per zip, kept for at most an hour
    private val resultCache: c.e.b.b.b<String, Single<NearbyHomesResult>> = c.e.b.b.c_2<Any, Any>()
        .c(100L)
        .b(1L, TimeUnit.HOURS)
        .a()

    override fun findNearbyHomes(zip: String) =
        resultCache.a(zip)
            ?.subscribeOnImmediate()
            ?.p { searchNearbyHomes(zip) }
            ?: searchNearbyHomes(zip)

    private fun searchNearbyHomes(
        zip: String
    ) = placeSearchService.searchPlace(zip)
        .j { results -> fetchSpatialDetails(results) }
        .g { resultCache.b(zip) }
        .subscribeOnIoSingle()
        .let { s0.a.f0.e.f.a(it) }
        .also { resultCache.put(zip, it) }
        .observeOnMainSingle()

    private fun fetchSpatialDetails(
        results: QLPlaceAutoCompleteResults
    ): Single<NearbyHomesResult> {
        val nearbyPlace = results.places?.firstOrNull() ?: return Single.just(
            NearbyHomesResult(
                hits = emptyList<QLSpatialSearchDetail>(),
                isSuppressed = false
            )
        )
        val pref = appContext.getSharedPreferences("environment_prefs", Context.MODE_PRIVATE)
        val envString = pref.getString("environment", "PROD")
        val environment: Environment = Environment.valueOf(envString ?: "")
        // DEV looks back 24 months for sales, other environments 6 months
        val date = if (environment == Environment.DEV) {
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
        val propertyFilter = bootstrapService.getFilterDef(bootstrapService.propertyTypeFilterId)
            ?: throw Exception("could not find property type filter")
        return spatialSearchProvider.spatialSearch(
            nearbyPlace.placeId,
            MAX_NEARBY_PROPERTIES,
            mortgageFilters = null,
            searchFilters = listOf(PropertyTypeFilter(propertyFilter)),
            lastSaleDateAfter = date,
            sortInput = SpatialSortInput(
                field = SpatialSortField.SALE_DATE,
                order = Order.DESCENDING
            )
        ).n(SpatialResultMapper)
    }

    companion object {
        private const val MAX_NEARBY_PROPERTIES = 20
    }
}
