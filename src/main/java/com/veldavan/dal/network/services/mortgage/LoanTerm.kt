/*
 * A loan term returned by the mortgage API, with snake_case JSON names; every field has a default,
 * and isArm defaults to null.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LoanTerm(
        @JsonProperty val id: String = "",
        @JsonProperty("interest_rate") val interestRate: Float? = 0f,
        @JsonProperty("is_arm") val isArm: Boolean? = null,
        @JsonProperty val label: String? = "",
        @JsonProperty val term: Float? = 0f
)
