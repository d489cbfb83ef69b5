/*
 * Builds GraphQL place requests from plain arguments, sends them through a PlaceSearcher and turns
 * each QLResponse into a typed model. Both methods follow the same two-step map. First they take
 * the entry stored under the request's responseKey from the response data and fail the Single when
 * it is missing. Then they convert that entry with ApiClient.mapper.
 */
package app.placesearch

import app.calculator.viewmodel.ApiClient
import com.veldavan.dal.network.services.placeSearch.enums.AddressLookupType
import com.veldavan.dal.network.services.placeSearch.enums.PlaceType
import com.veldavan.dal.network.services.placeSearch.models.PlaceIdInput
import com.veldavan.dal.network.services.placeSearch.models.PlaceLookup
import com.veldavan.dal.network.services.placeSearch.models.PlaceSearch
import com.veldavan.dal.network.services.placeSearch.models.PlaceTermInput
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceAutoCompleteResults
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceLookupResult
import io.reactivex.Single
import timber.log.Timber

class PlaceRepository(private val placeSearcher: PlaceSearcher) {

    fun lookupPlace(id: String): Single<QLPlaceLookupResult> {
        // The second PlaceIdInput argument is always passed as null.
        val placeLookup = PlaceLookup(PlaceIdInput(id, null))

        return placeSearcher.lookupPlace(placeLookup)
            .map {
                // The elvis branch runs when data is null or the value stored under the key is
                // null.
                it.data?.getValue(placeLookup.responseKey)
                    ?: run {
                        // Error messages are joined with "::", so errors "a" and "b" give "a::b".
                        // If errors is null, the message is null. The Throwable is logged and then
                        // thrown inside map, so the Single ends with it as an error.
                        Throwable(message = it.errors?.joinToString(separator = "::") {
                            it.message
                        }).also {
                            Timber.e(it)
                        }.let {
                            throw it
                        }
                    }
            }
            .map { ApiClient.mapper.convertValue(it, QLPlaceLookupResult::class.java) }
    }

    /**
     * lat and lng default to null, so a search with only a term is sent without coordinates. The
     * place type is fixed to REGIONS and the lookup type to LOOKUP.
     */
    fun searchPlace(term: String, lat: Float? = null, lng: Float? = null): Single<QLPlaceAutoCompleteResults> {
        val placeSearch = PlaceSearch(
            PlaceTermInput(term, PlaceType.REGIONS, lat, lng, null, AddressLookupType.LOOKUP, null)
        )

        return placeSearcher.searchPlace(placeSearch)
            .map {
                // Same extraction and error path as lookupPlace, keyed by this search's
                // responseKey.
                it.data?.getValue(placeSearch.responseKey)
                    ?: run {
                        Throwable(message = it.errors?.joinToString(separator = "::") {
                            it.message
                        }).also {
                            Timber.e(it)
                        }.let {
                            throw it
                        }
                    }
            }
            .map { ApiClient.mapper.convertValue(it, QLPlaceAutoCompleteResults::class.java) }
    }

}
