/*
 * Groups five histograms, each a nullable list of HistogramBin, for age, baths, beds, building
 * area and value per square foot. A null list means that histogram is absent, unlike an empty
 * list.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class Histograms(
        @JsonProperty @QLProperty
        val age: List<HistogramBin>?,
        @JsonProperty @QLProperty
        val baths: List<HistogramBin>?,
        @JsonProperty @QLProperty
        val beds: List<HistogramBin>?,
        @JsonProperty @QLProperty
        val buildingArea: List<HistogramBin>?,
        @JsonProperty @QLProperty
        val valuePerSqft: List<HistogramBin>?
): QLModel
