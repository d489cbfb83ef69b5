/*
 * Wraps one nullable summary string for a mortgage.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

@Keep
data class MortgageSummary (
    val summary: String?
)
