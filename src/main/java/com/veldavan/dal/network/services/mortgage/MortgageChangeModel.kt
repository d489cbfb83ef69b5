/*
 * Pairs an address id with its mortgage calculation result.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

@Keep
data class MortgageChangeModel(
    val addressId: Long,
    val mortgageCalculationResult: MortgageCalculationResult
)
