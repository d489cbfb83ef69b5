/*
 * Declares the one spatial search operation that both the GraphQL-backed and raw-resource-backed
 * implementations provide, returning a Single.
 */
package com.veldavan.dal.network.services.spatialSearchService.contracts

import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.spatialSearchService.models.QLPropertySpatialSearchLookup
import io.reactivex.Single

/**
 * Spatial Search service protocol.
 */

interface SpatialSearchContract {

    fun spatialSearch(lookup: QLPropertySpatialSearchLookup): Single<QLResponse>

}
