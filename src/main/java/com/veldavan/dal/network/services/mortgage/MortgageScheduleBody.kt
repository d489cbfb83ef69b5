/*
 * Holds mortgage schedule inputs that Jackson maps to and from snake_case JSON keys; every field
 * is nullable and defaults to null, so any subset can be supplied.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MortgageScheduleBody(
        @JsonProperty("mortgage_id") val mortgageId: String? = null,
        @JsonProperty("additional_monthly_payment") val additionalMonthlyPayment: Int? = null,
        @JsonProperty("interest_rate") val interestRate: Float? = null,
        @JsonProperty("loan_amount") val loanAmount: Int? = null,
        @JsonProperty("loan_date") val loanDate: String? = null,
        @JsonProperty("one_time_payment") val oneTimePayment: Int? = null

)
