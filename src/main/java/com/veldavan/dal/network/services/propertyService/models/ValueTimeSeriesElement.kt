/*
 * Gives one point of a monthly value series: an adjusted value paired with the month it belongs
 * to.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

import java.util.Date

/**
 * Both fields are nullable, so a point may lack its value or its month.
 */
@Keep
data class ValueTimeSeriesElement(
    @JsonProperty
    @QLProperty
    val adjustedValue: Float?,

    @JsonProperty
    @QLProperty
    val month: Date?
) : QLModel
