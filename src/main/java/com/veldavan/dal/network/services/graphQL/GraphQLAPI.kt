/*
 * Retrofit endpoint that POSTs the JSON-encoded query and variables to the graphql path and emits
 * the parsed reply once.
 */
package com.veldavan.dal.network.services.graphQL

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import io.reactivex.Single

interface GraphQLAPI {
    @Headers("Content-Type: application/json")
    @POST("graphql")
    fun postGraphQL(@Body qlParameters: QLParameters): Single<QLResponse>
}
