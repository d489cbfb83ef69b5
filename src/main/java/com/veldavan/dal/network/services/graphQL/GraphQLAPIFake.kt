/*
 * GraphQLAPI that ignores the request and emits a reply parsed from a bundled raw resource with
 * the shared Jackson mapper.
 */
package com.veldavan.dal.network.services.graphQL

import android.content.Context
import com.veldavan.veldavan.R
import app.calculator.viewmodel.ApiClient
import app.util.readRawResource
import com.fasterxml.jackson.core.type.TypeReference

import io.reactivex.Single

class GraphQLAPIFake(val context: Context) : GraphQLAPI {
    override fun postGraphQL(qlParameters: QLParameters): Single<QLResponse> {
        // Single.just takes an already-built value, so the resource is parsed when postGraphQL is
        // called, and a parse failure throws there rather than reaching the subscriber as an
        // error.
        return Single.just(ApiClient.mapper.readValue(readRawResource(context, R.raw.graph_ql_valid_response), object : TypeReference<QLResponse>() {}))
    }
}
