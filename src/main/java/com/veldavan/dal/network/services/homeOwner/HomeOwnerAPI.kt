/*
 * Declares the Retrofit calls for a user's homeowner records: claim, list, read, update and delete
 * a home, and fetch and answer its verification questions. Each call returns a Single that yields
 * one value or one error, and userId and id fill the matching path placeholders.
 */
package com.veldavan.dal.network.services.homeOwner

import com.veldavan.dal.network.services.homeOwner.models.ClaimHomeBody
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.UpdateHomeBody
import com.veldavan.dal.network.services.homeOwner.models.VerificationPostBody
import com.veldavan.dal.network.services.homeOwner.models.VerificationQuestionData
import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import io.reactivex.Single

interface HomeOwnerAPI {

    /**
     * Claims by POST to the collection path, so the home is picked by the address id in the body,
     * not by a path id.
     */
    @POST("/v2/users/{userId}/homeowner")
    fun claimHome(
            @Path("userId") userId: String,
            @Body body: ClaimHomeBody
    ): Single<HomeData>

    @GET("/v2/users/{userId}/homeowner/{id}")
    fun getHome(
            @Path("userId") userId: String,
            @Path("id") id: String
    ): Single<HomeData>

    @GET("/v2/users/{userId}/homeowner")
    fun getUserHomes(
            @Path("userId") userId: String
    ): Single<List<HomeData>>

    @GET("/v2/users/{userId}/homeowner/{id}/verify")
    fun getVerificationQuestions(
            @Path("userId") userId: String,
            @Path("id") id: String
    ): Single<VerificationQuestionData>

    /**
     * Uses the same verify path as the GET above, but sends one answer and returns the submission
     * result.
     */
    @PUT("/v2/users/{userId}/homeowner/{id}/verify")
    fun submitVerificationAnswer(
            @Path("userId") userId: String,
            @Path("id") id: String,
            @Body body: VerificationPostBody
    ): Single<VerificationSubmissionResponse>

    /**
     * Returns the raw Response with no body type, so callers judge success from the status code
     * alone.
     */
    @DELETE("/v2/users/{userId}/homeowner/{id}")
    fun unclaimHome(
            @Path("userId") userId: String,
            @Path("id") id: String
    ): Single<Response<Void>>

    @PUT("/v2/users/{userId}/homeowner/{id}")
    fun updateHome(
            @Path("userId") userId: String,
            @Path("id") id: String,
            @Body body: UpdateHomeBody
    ): Single<HomeData>
}
