/*
 * Mortgage endpoints, each returning a Single: a calculation from a posted model, the list of loan
 * terms, a schedule from a posted body, and a summary looked up by the slug query parameter.
 */
package com.veldavan.dal.network.services.mortgage

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Single

interface MortgageAPI {

    @POST("/v2/mortgage/calculate")
    fun calculate(@Body model: MortgageCalculationModel): Single<MortgageCalculationResult>

    @GET("/v2/mortgage/renvirex")
    fun getRenviRex(): Single<List<LoanTerm>>

    @POST("/v2/mortgage/schedule")
    fun schedule(@Body body: MortgageScheduleBody): Single<MortgageSchedule>

    @GET("/v2/mortgage/summary")
    fun summary(
            @Query("slug") slug: String
    ): Single<MortgageSummary>
}
