/*
 * Retrofit endpoints for one user's notifications, sharing one path: a GET returns the alert list
 * wrapped in a Response, and a POST marks alerts as read.
 */
package com.veldavan.dal.network.services.alerts

import com.veldavan.dal.network.services.alerts.models.AlertResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AlertsAPI {

    @POST("/v2/users/{userId}/notifications")
    fun markAsRead(
            @Path("userId") userId: String,
            @Query("mark_all_as_read") markAllAsRead: String = "",
            @Query("until") until: String
    ): Completable

    @GET("/v2/users/{userId}/notifications")
    fun getAlerts(@Path("userId") userId: String): Single<Response<List<AlertResponse>>>
}
