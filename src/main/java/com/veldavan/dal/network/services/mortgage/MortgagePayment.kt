/*
 * One row of an amortization schedule, read from JSON with snake_case names; every field is
 * nullable, so callers must handle missing values.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

@Keep
data class MortgagePayment(
    @param:JsonProperty("additional_principal")
    val additionalPrincipal: Int?,
    val balance: Int?,
    val date: Date?,
    @param:JsonProperty("interest_paid")
    val interestPaid: Int?,
    val payment: Int?,
    @param:JsonProperty("principal_paid")
    val principalPaid: Int?
)
