/*
 * Eight kinds of transfer event, matched by constant name under Jackson's default enum handling.
 */
package com.veldavan.dal.network.services.propertyService.enums

import androidx.annotation.Keep

@Keep enum class TransferEventType {
    PURCHASE,
    TRANSFER,
    ADJUSTMENT,
    LEASE,
    FORECLOSURE,
    REFINANCE,
    OTHER,
    DISTRESSED
}
