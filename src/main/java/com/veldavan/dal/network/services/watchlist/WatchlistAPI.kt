/*
 * Retrofit endpoints for a user's bookmarks, keyed by address id in the path: PUT adds one, DELETE
 * removes one, and GET lists them all.
 */
package com.veldavan.dal.network.services.watchlist

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

import io.reactivex.Completable
import io.reactivex.Single

interface WatchlistAPI {
    /**
     * The address id sits in the path, so repeating this call targets the same bookmark resource.
     */
    @PUT("/v2/users/{userId}/bookmarks/{addressId}")
    fun addToWatchlist(@Path("userId") userId: String, @Path("addressId") addressId: Long, @Body body: AddWatchlistBody): Completable
    @DELETE("/v2/users/{userId}/bookmarks/{addressId}")
    fun removeFromWatchlist(@Path("userId") userId: String, @Path("addressId") addressId: Long): Completable
    /**
     * Emits raw WatchlistResponse entries rather than Bookmark values.
     */
    @GET("/v2/users/{userId}/bookmarks")
    fun getWatchlist(@Path("userId") userId: String): Single<List<WatchlistResponse>>
}
