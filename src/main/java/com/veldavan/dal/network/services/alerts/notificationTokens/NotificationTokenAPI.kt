/*
 * Retrofit calls that register and remove a user's Android device token; sendToken emits the
 * server's response, while deleteToken only completes or fails.
 */
package com.veldavan.dal.network.services.alerts.notificationTokens

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationTokenAPI {

    @POST("/v2/users/{user_id}/devices/android")
    fun sendToken(@Path("user_id") userId: String,
                  @Body body: NotificationTokenBody): Single<NotificationTokenResponse>

    /**
     * Kotlin callers send the override header as "true" unless they pass another value.
     */
    @DELETE("/v2/users/{user_id}/devices/android/{device_id}")
    fun deleteToken(@Path("user_id") userId: String,
                    @Path("device_id") deviceId: String,
                    @Header("Authorization") apiKey: String,
                    @Header("com-veldavan-ComeHome-OverrideAuth") auth: String = "true"
    ): Completable
}
