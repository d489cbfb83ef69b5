/*
 * Implements PlaceSearcher by sending each request through GraphQLService.postGraphQLLookup and
 * wrapping the resulting Single with subscribeOnIoSingle. Each method returns the raw QLResponse,
 * whatever type argument it passes.
 */
package app.placesearch

import app.rx.subscribeOnIoSingle
import com.veldavan.dal.network.services.externalAddress.ExternalPlaceAutoCompleteResults
import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.placeSearch.models.PlaceLookup
import com.veldavan.dal.network.services.placeSearch.models.PlaceSearch
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceAutoCompleteResults
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceLookupResult
import io.reactivex.Single

class GraphQLPlaceSearcher(private val graphQLService: GraphQLService) : PlaceSearcher {

    override fun lookupPlace(placeLookup: PlaceLookup): Single<QLResponse> {
        return graphQLService.postGraphQLLookup<QLPlaceLookupResult>(placeLookup).subscribeOnIoSingle()
    }

    override fun searchPlace(placeSearch: PlaceSearch): Single<QLResponse> {
        // This is the same call as lookupPlace; only the request object and the type argument
        // differ.
        return graphQLService.postGraphQLLookup<QLPlaceAutoCompleteResults>(placeSearch).subscribeOnIoSingle()
    }

    override fun searchExternalPlace(placeSearch: PlaceSearch): Single<QLResponse> {
        // Uses the same PlaceSearch input as searchPlace but passes
        // ExternalPlaceAutoCompleteResults as the type argument.
        return graphQLService.postGraphQLLookup<ExternalPlaceAutoCompleteResults>(placeSearch).subscribeOnIoSingle()
    }
}
