/*
 * Thirteen listing states; constants are matched by name under Jackson's default handling, so a
 * renamed constant stops matching.
 */
package com.veldavan.dal.network.services.propertyService.enums

import androidx.annotation.Keep

@Keep enum class ListingStatus {
    ACTIVE,
    CLOSED,
    SOLD,
    PENDING,
    CONTINGENT,
    CANCELLED,
    EXPIRED,
    WITHDRAWN,
    UNKNOWN,
    DELETED,
    LEASED,
    NOT_LISTED,
    COMING_SOON
}
