/*
 * Declares the Retrofit endpoints for authentication: logging in, refreshing or regenerating
 * tokens, and creating a user. Each call returns an RxJava Single that emits the decoded response
 * once or fails. Login, refresh and sign-up all decode into LoginResponse, so callers read the
 * tokens the same way after each of them.
 */
package com.veldavan.dal.network.services.loginSignup

import com.veldavan.dal.network.services.loginSignup.models.DEVRegenTokenBody
import com.veldavan.dal.network.services.loginSignup.models.DevRegenResponse
import com.veldavan.dal.network.services.loginSignup.models.LoginBody
import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import com.veldavan.dal.network.services.loginSignup.models.RefreshTokenBody
import com.veldavan.dal.network.services.loginSignup.models.SignupBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Single

interface LoginSignUpAPI {
    @POST("v2/auth/login")
    fun login(@Body body: LoginBody): Single<LoginResponse>

    /**
     * principalId is substituted into the URL path, while the refresh token itself travels in the
     * body.
     */
    @POST("v2/auth/{principalId}/refresh")
    fun refreshToken(@Path("principalId") principalId: String, @Body body: RefreshTokenBody): Single<LoginResponse>

    @POST("v2/users")
    fun signUp(@Body body: SignupBody): Single<LoginResponse>

    @POST("v2/auth/{principalId}/regen")
    fun devRegenToken(@Path("principalId") principalId: String, @Body body: DEVRegenTokenBody): Single<DevRegenResponse>
}
