/*
 * Retrofit calls on one user's ignored list under /v2/users/{userId}/ignored, returning RxJava
 * types that send no request until subscribed.
 */
package com.veldavan.dal.network.services.ignoredProperties

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IgnoredPropertyAPI {
    /**
     * Emits the fetched result, whose addressIds may still be null.
     */
    @GET("/v2/users/{userId}/ignored")
    fun getIgnoredProperties(@Path("userId") userId: String):
            Single<IgnoredPropertiesResult>

    /**
     * Posts a body of address ids; the Completable signals only success or error.
     */
    @POST("/v2/users/{userId}/ignored")
    fun addIgnoredProperty(@Path("userId") userId: String,
                           @Body body: IgnoredPropertiesBody): Completable

    /**
     * Removes a single address id, passed in the URL path rather than a body.
     */
    @DELETE("/v2/users/{userId}/ignored/{addressId}")
    fun removeIgnoredProperty(@Path("userId") userId: String,
                              @Path("addressId") addressId: Long): Completable
}
