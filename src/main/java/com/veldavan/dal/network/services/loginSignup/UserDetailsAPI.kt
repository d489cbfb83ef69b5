/*
 * Declares the Retrofit calls for a user's profile: requesting a password reset, reading details,
 * and saving details or email preferences. The read returns a Single of UserDetails, and the
 * writes return Completable, which signals only success or failure.
 */
package com.veldavan.dal.network.services.loginSignup

import com.veldavan.dal.network.services.loginSignup.models.EmailDetailsUpdate
import com.veldavan.dal.network.services.loginSignup.models.ForgotPasswordBody
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import com.veldavan.dal.network.services.loginSignup.models.UserDetailsUpdate

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Completable
import io.reactivex.Single

interface UserDetailsAPI {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @POST("/v2/auth/forgot-password")
    fun forgotPassword(@Body body: ForgotPasswordBody): Completable

    @GET("v2/users/{userId}")
    fun getCurrentUserDetails(@Path("userId") userId: String): Single<UserDetails>

    @PATCH("v2/users/{userId}")
    fun saveCurrentUserDetails(@Path("userId") userId: String, @Body body: UserDetailsUpdate): Completable

    @PATCH("v2/users/{userId}")
    fun saveCurrentUserEmailPrefs(@Path("userId") userId: String, @Body body: EmailDetailsUpdate): Completable
}
