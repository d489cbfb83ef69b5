package app.placesearch

import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.placeSearch.models.PlaceLookup
import com.veldavan.dal.network.services.placeSearch.models.PlaceSearch
import s0.a.w

interface PlaceSearcher {
    fun lookupPlace(placeLookup: PlaceLookup): w<QLResponse>

    fun searchPlace(placeSearch: PlaceSearch): w<QLResponse>

    fun searchExternalPlace(placeSearch: PlaceSearch): w<QLResponse>
}
