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

import s0.a.w

interface HomeOwnerAPI {

    @POST("/v2/users/{userId}/homeowner")
    fun claimHome(
            @Path("userId") userId: String,
            @Body body: ClaimHomeBody
    ): w<HomeData>

    @GET("/v2/users/{userId}/homeowner/{id}")
    fun getHome(
            @Path("userId") userId: String,
            @Path("id") id: String
    ): w<HomeData>

    @GET("/v2/users/{userId}/homeowner")
    fun getUserHomes(
            @Path("userId") userId: String
    ): w<List<HomeData>>

    @GET("/v2/users/{userId}/homeowner/{id}/verify")
    fun getVerificationQuestions(
            @Path("userId") userId: String,
            @Path("id") id: String
    ): w<VerificationQuestionData>

    @PUT("/v2/users/{userId}/homeowner/{id}/verify")
    fun submitVerificationAnswer(
            @Path("userId") userId: String,
            @Path("id") id: String,
            @Body body: VerificationPostBody
    ): w<VerificationSubmissionResponse>

    @DELETE("/v2/users/{userId}/homeowner/{id}")
    fun unclaimHome(
            @Path("userId") userId: String,
            @Path("id") id: String
    ): w<Response<Void>>

    @PUT("/v2/users/{userId}/homeowner/{id}")
    fun updateHome(
            @Path("userId") userId: String,
            @Path("id") id: String,
            @Body body: UpdateHomeBody
    ): w<HomeData>
}
