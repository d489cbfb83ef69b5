/*
 * Caches spatial search requests per tile, so repeated requests share one in-flight or finished
 * result. get builds a string key from the tile key, the flattened filter pairs and the place ID.
 * A cached Single is returned when present. Otherwise a search starts on the IO scheduler, its
 * replaying Single is cached unless an overlay was given, and a failed search evicts its own
 * entry. Any change in login status clears the whole cache.
 */
package com.veldavan.dal.network.services.tiles

import androidx.annotation.Keep
import app.rx.subscribeOnIoSingle
import app.auth.session.LoginStatusService
import com.google.common.cache.CacheBuilder
import com.veldavan.dal.network.services.spatialSearchService.SpatialSearchProvider
import com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import io.reactivex.Single

@Keep
internal class MapDataService constructor(
    private val spatialSearchProvider: SpatialSearchProvider,
    loginStatusManager: LoginStatusService
) : MapDataRepository {
    /**
     * Holds at most 1000 keys; Guava evicts entries beyond that.
     */
    private val queryCache = CacheBuilder.newBuilder().apply {
        maximumSize(1000)
    }.build<String, Single<QLSpatialSearchResult>>()

    init {
        // Cached results belong to the previous session once the login status changes
        loginStatusManager.loginStatusStream()
            .distinctUntilChanged()
            .skip(1)
            .subscribe { queryCache.invalidateAll() }
    }

    private fun getKey(tileInput: TileInput, filters: List<FilterFormattedApiGetter>?, placeId: String?): String {
        var key = tileInput.key()

        // All filters are flattened into one list of pairs, and each pair is appended as
        // name_value; for example, key "k" with the pair (type, 2) becomes "ktype_2".
        filters?.let { filters ->
            filters.fold(listOf<Pair<String, Any>>()) { acc, formattedApi ->
                acc + formattedApi.filterFormattedApi
            }.forEach { formattedApi ->
                key = buildString {
                    append(key)
                    append(formattedApi.first)
                    append("_")
                    append(formattedApi.second.toString())
                }
            }
        }

        // A null placeId appends the literal text "null".
        key += placeId

        return key
    }

    override fun get(tileInput: TileInput, filters: List<FilterFormattedApiGetter>?, overlay: HashMap<String, Any>?, placeId: String?): Single<QLSpatialSearchResult> {
        val key = getKey(tileInput, filters, placeId)
        return queryCache.getIfPresent(key) ?: run {
            // cache() runs the search once and replays its result or error to every later
            // subscriber, so cached hits trigger no new request.
            val newValue = spatialSearchProvider.spatialSearch(tileInput, limit = buildingLimit(tileInput.zoom), placeId = placeId, geojson = overlay, filters = filters)
                .doOnError { queryCache.invalidate(key) }
                .subscribeOnIoSingle()
                .cache()
            // Overlay requests are never stored, but this caller still gets the replaying Single.
            if (overlay == null) {
                queryCache.put(key, newValue)
            }
            newValue
        }
    }

    /**
     * Deeper zooms allow more results; for example, zoom 20 asks for 100, while zoom 17 or 22
     * falls through to 25.
     */
    private fun buildingLimit(zoom: Int): Int {
        return when (zoom) {
            18 -> 30
            19 -> 50
            20 -> 100
            21 -> 1000
            else -> 25
        }
    }
}
