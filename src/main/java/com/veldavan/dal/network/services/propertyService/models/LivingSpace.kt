/*
 * Groups room count, living area and the bedroom and bathroom details for JSON and QL mapping;
 * every field is nullable and must be passed, since none has a default.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class LivingSpace(
        @JsonProperty @QLProperty val numberOfRooms: Int?,
        @JsonProperty @QLProperty val livingArea: Int?,
        @JsonProperty @QLProperty val bedrooms: Bedrooms?,
        @JsonProperty @QLProperty val bathrooms: Bathrooms?) : QLModel
