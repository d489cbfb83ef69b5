/*
 * Groups the data for one block: its id, value and rental value distributions, forecast and
 * historical value series, a forecast summary, crime and histograms. Every field is nullable, so
 * each part may be missing independently.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLOrder
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.graphQL.QLStartDate

/**
 * valueTsHistorical is the only field with QLStartDate (five years) and QLOrder (descending);
 * valueTsForecast shares its element type but carries neither.
 */
@Keep
data class Block(
    @QLProperty
    @JsonProperty
    val id: String?,
    @QLProperty
    @JsonProperty
    val valueDistribution: ValueDistribution?,
    @QLProperty
    @JsonProperty
    val valueTsForecast: List<ValueTimeSeriesElement>?,
    @QLProperty
    @JsonProperty
    val valueTsForecastSummary: List<ValueTimeSeriesSummaryElement>?,
    @QLProperty
    @JsonProperty
    @QLStartDate(years = 5)
    @QLOrder(order = QLOrder.Order.DESCENDING)
    val valueTsHistorical: List<ValueTimeSeriesElement>?,
    @QLProperty
    @JsonProperty
    val rentalValueDistribution: ValueDistribution?,
    @QLProperty
    @JsonProperty
    val crime: Crime?,
    @QLProperty
    @JsonProperty
    val histograms: Histograms?
) : QLModel
