/*
 * Serves spatial search from a bundled raw JSON resource instead of the network: each call ignores
 * the lookup, parses the same resource into a QLResponse and wraps it in an already-completed
 * Single.
 */
package com.veldavan.dal.network.services.spatialSearchService.contracts

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.veldavan.veldavan.R
import app.util.readRawResource
import app.calculator.viewmodel.ApiClient
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.spatialSearchService.models.QLPropertySpatialSearchLookup
import io.reactivex.Single

/**
 * Cache Spatial Search service implementation of [SpatialSearchContract]
 */
class SpatialSearchCacheContract(private val context: Context) : SpatialSearchContract {

    override fun spatialSearch(lookup: QLPropertySpatialSearchLookup): Single<QLResponse> {

        val responseJson = readRawResource(context, R.raw.spatial_search_details_valid_response)
        // Parsing runs on the calling thread before any subscription, so a malformed resource
        // throws here instead of becoming a Single error.
        val responseSample = ApiClient.mapper.readValue(responseJson, object : TypeReference<QLResponse>() {})

        return Single.just(responseSample)
    }

}
