/*
 * Two sort directions, marked @Keep so shrinking keeps their names.
 */
package com.veldavan.dal.network.services.spatialSearchService.enums

import androidx.annotation.Keep

/**
 * Order direction.
 */

@Keep
enum class Order {
    DESCENDING,
    ASCENDING
}
