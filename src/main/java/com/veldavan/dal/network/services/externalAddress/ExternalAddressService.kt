/*
 * Implements address search by wrapping the term and optional coordinates in a region-type place
 * lookup, sending it through PlaceSearcher, and turning the GraphQL response into a list of
 * addresses. Failures are logged and still passed on to the subscriber, and the resulting list can
 * be null.
 */
package com.veldavan.dal.network.services.externalAddress

import androidx.annotation.Keep
import app.calculator.viewmodel.ApiClient
import app.placesearch.PlaceSearcher
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.placeSearch.enums.AddressLookupType
import com.veldavan.dal.network.services.placeSearch.enums.PlaceType
import com.veldavan.dal.network.services.placeSearch.models.PlaceSearch
import com.veldavan.dal.network.services.placeSearch.models.PlaceTermInput
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

@Keep
class ExternalAddressService(private val placeSearcher: PlaceSearcher) :
    ExternalAddressRepository {

    override fun search(term: String, latitude: Float?, longitude: Float?): Single<List<ExternalAddress>?> {
        val placeSearch = PlaceSearch(
            PlaceTermInput(
                term,
                PlaceType.REGIONS,
                latitude,
                longitude,
                null,
                AddressLookupType.LOOKUP,
                null
            )
        )
        // doOnError sits before map, so it logs failures from the search itself but not exceptions
        // thrown while mapping the response.
        return placeSearcher.searchExternalPlace(placeSearch)
            .doOnError(ErrorLogger)
            .map(ExternalAddressMapper(placeSearch))
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    private class ExternalAddressMapper(private val placeSearch: PlaceSearch) : Function<QLResponse, List<ExternalAddress>?> {
        override fun apply(u: QLResponse): List<ExternalAddress>? {
            // The mapper keeps its own PlaceSearch so it reads the same responseKey the request
            // was built with; a missing externalAddresses field yields null rather than an empty
            // list.
            val value = u.data?.getValue(placeSearch.responseKey)
            return ApiClient.mapper.convertValue(
                value,
                ExternalPlaceAutoCompleteResults::class.java
            ).externalAddresses
        }
    }
}
