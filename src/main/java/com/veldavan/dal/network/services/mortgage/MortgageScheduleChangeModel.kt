/*
 * Pairs a MortgageSchedule with the Long id of the address it applies to.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

@Keep
data class MortgageScheduleChangeModel(
        val addressId: Long,
        val schedule: MortgageSchedule
)
