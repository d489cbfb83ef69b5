/*
 * Posts one analytics event; the path has no leading slash, so it resolves relative to the base
 * URL's path.
 */
package com.veldavan.dal.network.services.analytics.contracts

import com.veldavan.dal.network.services.analytics.models.AnalyticsBody

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Completable

interface AnalyticsContract {

    @POST("v1/track")
    fun trackEvent(@Body event: AnalyticsBody): Completable
}
