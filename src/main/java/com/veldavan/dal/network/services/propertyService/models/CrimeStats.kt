/*
 * Holds one crime category's figures, percentiles against nation and county plus an incident
 * count, as nullable Ints so missing values stay null, not zero.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class CrimeStats(
        @JsonProperty @QLProperty
        val nationPercentile: Int?,
        @JsonProperty @QLProperty
        val countyPercentile: Int?,
        @JsonProperty @QLProperty
        val incidents: Int?
): QLModel
