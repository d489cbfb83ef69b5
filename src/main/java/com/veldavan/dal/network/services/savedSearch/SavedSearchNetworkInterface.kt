package com.veldavan.dal.network.services.savedSearch

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import s0.a.b
import s0.a.w

interface SavedSearchNetworkInterface {
    @GET("/v2/users/{userId}/searches")
    fun getSavedSearches(@Path("userId") userId: String): w<List<SavedSearch>>

    @DELETE("/v2/users/{userId}/searches/{searchId}")
    fun deleteSavedSearch(@Path("userId") userId: String, @Path("searchId") searchId: Int): b

    @POST("/v2/users/{userId}/searches")
    fun createNewSavedSearch(
        @Path("userId") userId: String,
        @Body jsonBody: HashMap<String, Any?>
    ): w<SavedSearch>
}
