/*
 * Fetches commute results between two coordinates through a GraphQL lookup, keeping recent results
 * in an in-memory cache keyed by the coordinate pair. The chosen travel mode and last address are
 * persisted in SharedPreferences and loaded back through their setters at construction, so
 * preferences are rewritten at startup. A cache hit returns a Single that completes immediately.
 */
package com.veldavan.dal.network.services.commute

import android.content.SharedPreferences
import androidx.annotation.Keep
import app.calculator.viewmodel.ApiClient
import app.rx.subscribeOnImmediate
import app.rx.subscribeOnIoSingle
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.externalAddress.ExternalAddress
import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.graphQL.QLResponse
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Keep
class CommuteService(
    val graphQLService: GraphQLService, val sharedPreferences: SharedPreferences
) {

    private val cache: Cache<String, CommuteResults>

    enum class TravelMode {
        Driving, Bicycle, Walking
    }

    /**
     * Every assignment, including the one in init, writes the mode's name under METHOD, which init
     * later reads back with valueOf.
     */
    var cachedMethod: TravelMode = TravelMode.Driving
        set(value) {
            field = value
            sharedPreferences.edit().putString(METHOD, value.name).apply()
        }

    var cachedAddress: ExternalAddress? = null
        set(value) {
            // Assigning null updates the field but leaves the stored JSON in place, so the
            // previous address loads again on the next construction.
            field = value
            value?.let {
                val json = ApiClient.mapper.writeValueAsString(it)
                sharedPreferences.edit().putString(EXTERNAL_ADDRESS, json).apply()
            }
        }

    private fun getKey(from: LatLng, to: LatLng): String {
        // Relies on LatLng's string form, so only exactly equal coordinates share an entry; a trip
        // from A to B and the trip from B to A get different keys.
        return "$from|$to"
    }

    /**
     * Runs after the property initializers above, so the loaded values replace their defaults;
     * moving this block above them would let the defaults overwrite what was loaded.
     */
    init {
        // at most 100 entries, each kept for one hour
        cache = CacheBuilder.newBuilder().maximumSize(100L)
            .expireAfterWrite(1L, TimeUnit.HOURS)
            .build<String, CommuteResults>()

        // load any cached commute state
        sharedPreferences.getString(EXTERNAL_ADDRESS, null)?.let {
            try {
                cachedAddress = ApiClient.mapper.readValue(it, ExternalAddress::class.java)
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }

        val method = sharedPreferences.getString(METHOD, TravelMode.Driving.name)
        if (method != null) {
            cachedMethod = TravelMode.valueOf(method)
        }
    }

    fun commute(from: LatLng, to: LatLng): Single<CommuteResults> {
        val key = getKey(from, to)

        val cachedResults = cache.getIfPresent(key)
        if (cachedResults != null) {
            return Single.just(cachedResults).subscribeOnImmediate()
        } else {
            val input = CommuteInput(
                fromLatitude = from.latitude, fromLongitude = from.longitude, toLatitude = to.latitude, toLongitude = to.longitude
            )
            val lookup = CommuteLookup(input)

            return graphQLService.postGraphQLLookup<CommuteResults>(lookup)
                .subscribeOnIoSingle()
                .map(CommuteResponseMapper(lookup))
                .doOnSuccess {
                    // Only successful mappings are cached, so a failed lookup is retried by the
                    // next call.
                    cache.put(key, it)
                }
        }
    }

    class CommuteResponseMapper(private val lookup: CommuteLookup) :
        Function<QLResponse, CommuteResults> {
        override fun apply(response: QLResponse): CommuteResults {
            val value = response.data?.getValue(lookup.responseKey)
            return ApiClient.mapper.convertValue(
                value, CommuteResults::class.java
            )
        }
    }

    companion object {
        const val EXTERNAL_ADDRESS = "externalAddress"
        const val METHOD = "method"
    }
}
