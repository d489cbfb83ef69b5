/*
 * Declares the Retrofit endpoints for a user's saved searches: listing them, deleting one by its
 * numeric id, and creating one from a flat key map. Each returns an RxJava Single or Completable
 * that runs the request when subscribed.
 */
package com.veldavan.dal.network.services.savedSearch

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Completable
import io.reactivex.Single

interface SavedSearchNetworkInterface {
    @GET("/v2/users/{userId}/searches")
    fun getSavedSearches(@Path("userId") userId: String): Single<List<SavedSearch>>

    @DELETE("/v2/users/{userId}/searches/{searchId}")
    fun deleteSavedSearch(@Path("userId") userId: String, @Path("searchId") searchId: Int): Completable

    @POST("/v2/users/{userId}/searches")
    fun createNewSavedSearch(
        @Path("userId") userId: String,
        @Body jsonBody: HashMap<String, Any?>
    ): Single<SavedSearch>
}
