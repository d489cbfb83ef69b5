package com.veldavan.dal.search

import androidx.annotation.Keep

/**
 * SearchResult to represent a header of a group of other results.
 */
@Keep
data class HeaderSearchResult(
    override val displayText: String
) : SearchResult {
    /**
     * Headers never carry a description; displayText is the only content.
     */
    override val description: String? = null
}
