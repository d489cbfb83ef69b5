/*
 * Eight recurrence periods; constants are matched by name under Jackson's default enum handling.
 */
package com.veldavan.dal.network.services.propertyService.enums

import androidx.annotation.Keep

@Keep enum class HOAFeeFrequency {
    ANNUALLY,
    BIWEEKLY,
    DAILY,
    MONTHLY,
    QUARTERLY,
    SEMIANNUALLY,
    SEMIMONTHLY,
    WEEKLY
}
