/*
 * Delegates each spatial search lookup unchanged to the injected GraphQL service and returns that
 * service's Single as is.
 */
package com.veldavan.dal.network.services.spatialSearchService.contracts

import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.spatialSearchService.models.QLPropertySpatialSearchLookup
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpacialSearchResponse
import io.reactivex.Single

/**
 * GraphQL Spatial Search service implementation of [SpatialSearchContract]
 */

class SpatialSearchServiceContract(private val graphQLService: GraphQLService) : SpatialSearchContract {

    override fun spatialSearch(lookup: QLPropertySpatialSearchLookup): Single<QLResponse> {

        // QLSpacialSearchResponse is given as the type argument, while the declared return type
        // stays the general QLResponse.
        return graphQLService.postGraphQLLookup<QLSpacialSearchResponse>(lookup)
    }

}
