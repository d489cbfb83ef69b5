package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import com.veldavan.dal.network.services.spatialSearchService.enums.CountLimitType

/**
 * Counting parameters for spacial search
 */
@Keep
class CountLimitInput(
    val limit: Int? = null,
    val type: CountLimitType
)
