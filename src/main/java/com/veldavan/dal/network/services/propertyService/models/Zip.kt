/*
 * Groups the house price index series for a zip area: forecast points, a forecast summary and
 * historical points.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLOrder
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.graphQL.QLStartDate

/**
 * Only hpiHistorical carries QLOrder set to DESCENDING and QLStartDate set to years = 5, while the
 * two forecast lists carry neither, and all three lists are nullable.
 */
@Keep
data class Zip(
    @JsonProperty
    @QLProperty
    val hpiForecast: List<HpiElement>?,

    @JsonProperty
    @QLProperty
    val hpiForecastSummary: List<HpiElementSummaryElement>?,

    @QLOrder(order = QLOrder.Order.DESCENDING)
    @QLStartDate(years = 5)
    @JsonProperty
    @QLProperty
    val hpiHistorical: List<HpiElement>?
) : QLModel
