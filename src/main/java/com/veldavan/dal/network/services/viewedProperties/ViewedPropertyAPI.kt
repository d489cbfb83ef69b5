/*
 * Retrofit endpoints for reading and adding to a user's viewed addresses, both at the same path.
 * The GET emits one ViewedPropertiesResult, while the POST sends a ViewedPropertiesBody and only
 * signals completion or error.
 */
package com.veldavan.dal.network.services.viewedProperties

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Completable
import io.reactivex.Single

interface ViewedPropertyAPI {
    @GET("/v2/users/{userId}/viewed")
    fun getViewedProperties(@Path("userId") userId: String): Single<ViewedPropertiesResult>
    @POST("/v2/users/{userId}/viewed")
    fun addViewedProperty(@Path("userId") userId: String, @Body body: ViewedPropertiesBody): Completable
}
