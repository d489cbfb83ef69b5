/*
 * Contract for sending place requests. Every method returns the raw QLResponse in a Single, and
 * callers such as PlaceRepository decode it.
 */
package app.placesearch

import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.placeSearch.models.PlaceLookup
import com.veldavan.dal.network.services.placeSearch.models.PlaceSearch
import io.reactivex.Single

interface PlaceSearcher {
    fun lookupPlace(placeLookup: PlaceLookup): Single<QLResponse>

    fun searchPlace(placeSearch: PlaceSearch): Single<QLResponse>

    fun searchExternalPlace(placeSearch: PlaceSearch): Single<QLResponse>
}
