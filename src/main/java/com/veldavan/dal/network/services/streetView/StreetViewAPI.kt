/*
 * Retrofit endpoint fetching Street View metadata for a location string, with the API key as a
 * query parameter.
 */
package com.veldavan.dal.network.services.streetView

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface StreetViewAPI {
    @GET("metadata")
    fun getStreetViewMetaData(@Query("key") apiKey: String, @Query("location") location: String): Single<StreetViewMetaData>
}
