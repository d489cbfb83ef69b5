/*
 * Holds one histogram bin: a nullable Int count paired with the nullable Float start and end
 * bounds of its range.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class HistogramBin(
        @JsonProperty @QLProperty
        val count: Int?,
        @JsonProperty @QLProperty
        val start: Float?,
        @JsonProperty @QLProperty
        val end: Float?
): QLModel
