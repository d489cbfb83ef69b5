package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep

/**
 * Interface for anything that provides [filterFormattedApi] parameters.
 */

@Keep
interface FilterFormattedApiGetter {
    /**
     * Each pair becomes a top-level request variable, and later pairs overwrite earlier ones.
     */
    val filterFormattedApi: List<Pair<String, Any>>
}
