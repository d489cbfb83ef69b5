package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * Represents improvement information for an owned property
 */
@Keep
data class Improvement(
    @QLProperty @JsonProperty val additionalSqFt: Int?,
    @QLProperty @JsonProperty val cost: Int?,
    @QLProperty @JsonProperty val value: Int?
) : QLModel
