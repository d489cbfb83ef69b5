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
import s0.a.w

class PlaceRepository(private val placeSearcher: PlaceSearcher) {

    fun lookupPlace(id: String): w<QLPlaceLookupResult> {
        val placeLookup = PlaceLookup(PlaceIdInput(id, null))

        return placeSearcher.lookupPlace(placeLookup)
            .n {
                it.data?.getValue(placeLookup.responseKey)
                    ?: run {
                        Throwable(message = it.errors?.joinToString(separator = "::") {
                            it.message
                        }).also {
                            v0.a.a.d.d(it)
                        }.let {
                            throw it
                        }
                    }
            }
            .n { ApiClient.mapper.convertValue(it, QLPlaceLookupResult::class.java) }
    }

    fun searchPlace(term: String, lat: Float? = null, lng: Float? = null): w<QLPlaceAutoCompleteResults> {
        val placeSearch = PlaceSearch(
            PlaceTermInput(term, PlaceType.REGIONS, lat, lng, null, AddressLookupType.LOOKUP, null)
        )

        return placeSearcher.searchPlace(placeSearch)
            .n {
                it.data?.getValue(placeSearch.responseKey)
                    ?: run {
                        Throwable(message = it.errors?.joinToString(separator = "::") {
                            it.message
                        }).also {
                            v0.a.a.d.d(it)
                        }.let {
                            throw it
                        }
                    }
            }
            .n { ApiClient.mapper.convertValue(it, QLPlaceAutoCompleteResults::class.java) }
    }

}
