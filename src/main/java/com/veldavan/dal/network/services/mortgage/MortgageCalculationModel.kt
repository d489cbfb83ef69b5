/*
 * Input for the mortgage calculation POST; Jackson writes the price, down payment, mortgage ID and
 * rate under snake_case names.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MortgageCalculationModel(
        @JsonProperty("home_price") val homePrice: Int? = 0,
        @JsonProperty("down_payment") val downPaymentDollar: Int? = 0,
        @JsonProperty("down_payment_pct") val downPaymentPercent: Float? = 0f,
        @JsonProperty("mortgage_id") val mortgageId: String?,
        @JsonProperty("interest_rate") val interestRate: Float? = 0f,
        @JsonIgnore val insurance: Int? = 0,
        @JsonIgnore val taxes: Int? = 0
)
