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

import s0.a.b
import s0.a.w

interface UserDetailsAPI {
    @POST("/v2/auth/forgot-password")
    fun forgotPassword(@Body body: ForgotPasswordBody): b

    @GET("v2/users/{userId}")
    fun getCurrentUserDetails(@Path("userId") userId: String): w<UserDetails>

    @PATCH("v2/users/{userId}")
    fun saveCurrentUserDetails(@Path("userId") userId: String, @Body body: UserDetailsUpdate): b

    @PATCH("v2/users/{userId}")
    fun saveCurrentUserEmailPrefs(@Path("userId") userId: String, @Body body: EmailDetailsUpdate): b
}
