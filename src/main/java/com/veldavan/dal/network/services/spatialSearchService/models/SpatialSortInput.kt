/*
 * Pairs a required sort field with a required direction to order spatial search results.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import com.veldavan.dal.network.services.spatialSearchService.enums.Order
import com.veldavan.dal.network.services.spatialSearchService.enums.SpatialSortField

@Keep
data class SpatialSortInput(
    val field: SpatialSortField,
    val order: Order,
)
