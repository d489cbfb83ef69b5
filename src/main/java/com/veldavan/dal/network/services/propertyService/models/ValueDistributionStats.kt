/*
 * Summarises a spread of values with a count, the minimum, maximum, mean and standard deviation,
 * and five percentiles from the 5th to the 95th.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * The count is an Int while every statistic is a Float, and all ten fields are nullable, so any
 * one may be missing while the others are set.
 */
@Keep
data class ValueDistributionStats(
    @JsonProperty
    @QLProperty
    val count: Int?,

    @JsonProperty
    @QLProperty
    val min: Float?,

    @JsonProperty
    @QLProperty
    val max: Float?,

    @JsonProperty
    @QLProperty
    val mean: Float?,

    @JsonProperty
    @QLProperty
    val standardDeviation: Float?,

    @JsonProperty
    @QLProperty
    val percentile5: Float?,

    @JsonProperty
    @QLProperty
    val percentile25: Float?,

    @JsonProperty
    @QLProperty
    val percentile50: Float?,

    @JsonProperty
    @QLProperty
    val percentile75: Float?,

    @JsonProperty
    @QLProperty
    val percentile95: Float?
) : QLModel
