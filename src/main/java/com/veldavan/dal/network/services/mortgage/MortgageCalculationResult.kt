/*
 * Holds a mortgage calculation read from snake_case JSON, with insurance and taxes set afterwards
 * and added into a total monthly cost.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MortgageCalculationResult(
    @param:JsonProperty("down_payment")
    val downPayment: Float? = 0f,
    @param:JsonProperty("down_payment_pct")
    val downPaymentPercent: Float? = 0f,
    @param:JsonProperty("loan_amount")
    val loanAmount: Float? = 0f,
    @param:JsonProperty("monthly_payment")
    val monthlyPayment: Float? = 0f,
    @param:JsonProperty("monthly_pmi")
    val monthlyPMI: Float? = 0f

) {
    var insurance: Int = 0
    var taxes: Int = 0

    /**
     * Zero when monthlyPayment is null, and a null PMI counts as 0, e.g. 1200 + 80 + 100 + 250 =
     * 1630.
     */
    val totalMonthlyPayment: Float
        get() = monthlyPayment?.let { it + (monthlyPMI ?: 0f) + insurance + taxes } ?: 0f
}
