package com.veldavan.dal.network.services.spatialSearchService.enums

import androidx.annotation.Keep

/**
 * This enum specified the sort type for spacial search results.
 */

@Keep
enum class SpatialSortField {
    /**
     * Sent by name as the sort field, so constant names must stay unchanged.
     */
    AVM,
    BEDS,
    BATHS,
    LIST_PRICE,
    LOT_AREA,
    LIST_DATE,
    SQFT,
    YEAR_BUILT,
    RENTAL_AVM,
    RENTAL_YIELD,
    POOL,
    BASEMENT,
    PARKING_SPOTS,
    SALE_PRICE,
    SALE_DATE
}
