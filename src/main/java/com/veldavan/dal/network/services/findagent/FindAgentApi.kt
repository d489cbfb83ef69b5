/*
 * Retrofit endpoints that post a buyer or seller referral as a JSON body.
 */
package com.veldavan.dal.network.services.findagent

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Single

internal interface FindAgentApi {

    /**
     * Void means only the status and headers are read, never a response body.
     */
    @POST("/v2/refer/buyer")
    fun referAsBuyer(@Body requestBody: FindAgentBuyerRequestBody): Single<Response<Void>>

    @POST("/v2/refer/seller")
    fun referAsSeller(@Body requestBody: FindAgentSellerRequestBody): Single<Response<Void>>

}
