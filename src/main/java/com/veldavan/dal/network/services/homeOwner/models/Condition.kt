/*
 * Holds six optional integer fields con0 to con5 and an optional ConditionRating, all null by
 * default and tagged for Jackson and QLProperty.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class Condition(
        @JsonProperty @QLProperty val con0: Int? = null,
        @JsonProperty @QLProperty val con1: Int? = null,
        @JsonProperty @QLProperty val con2: Int? = null,
        @JsonProperty @QLProperty val con3: Int? = null,
        @JsonProperty @QLProperty val con4: Int? = null,
        @JsonProperty @QLProperty val con5: Int? = null,
        @JsonProperty @QLProperty val rating: ConditionRating? = null
): QLModel
