/*
 * Listing states of a spatial search result, with a mapping onto the property service's
 * ListingStatus.
 */
package com.veldavan.dal.network.services.spatialSearchService.enums

import androidx.annotation.Keep
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus

/**
 * Describes the active status of the listing.
 */

@Keep
enum class MlsState {
    UNKNOWN,
    EXPIRED,
    DELETED,
    WITHDRAWN,
    LEASED,
    COMING_SOON,
    SOLD,
    CLOSED,
    CANCELLED,
    PENDING,
    CONTINGENT,
    ACTIVE;

    /**
     * Maps each state to the ListingStatus constant of the same name, except UNKNOWN, which yields
     * null, so callers must handle a missing status. Because the when is used as an expression
     * over the enum, it must be exhaustive, so a newly added constant will not compile until it is
     * mapped here.
     */
    val listingStatus: ListingStatus? get() {
        return when (this) {
            UNKNOWN -> null
            EXPIRED -> ListingStatus.EXPIRED
            DELETED -> ListingStatus.DELETED
            WITHDRAWN -> ListingStatus.WITHDRAWN
            LEASED -> ListingStatus.LEASED
            COMING_SOON -> ListingStatus.COMING_SOON
            SOLD -> ListingStatus.SOLD
            CLOSED -> ListingStatus.CLOSED
            CANCELLED -> ListingStatus.CANCELLED
            PENDING -> ListingStatus.PENDING
            CONTINGENT -> ListingStatus.CONTINGENT
            ACTIVE -> ListingStatus.ACTIVE
        }
    }
}
