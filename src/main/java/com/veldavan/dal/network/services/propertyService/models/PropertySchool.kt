/*
 * Holds one school from the response: its name, score, levels, distance in miles and a raw
 * geolocation map, each nullable and marked for Jackson and QLProperty.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class PropertySchool(
        @JsonProperty @QLProperty val name: String?,
        @JsonProperty @QLProperty val score: Float?,
        @JsonProperty @QLProperty val levels: List<SchoolLevel>?,
        @JsonProperty @QLProperty val distanceMiles: Float?,
        @JsonProperty @QLProperty val geolocation: HashMap<Any, Any>?
) : QLModel
