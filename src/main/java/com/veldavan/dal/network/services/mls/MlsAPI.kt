/*
 * Declares one POST call that sends a notification body; the reply carries no content.
 */
package com.veldavan.dal.network.services.mls

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Single

interface MlsAPI {

    @POST("/v2/mlsnotify")
    fun save(@Body body: MlsNotificationBody): Single<Response<Void>>
}
