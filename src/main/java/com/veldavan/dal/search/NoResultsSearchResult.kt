package com.veldavan.dal.search

import androidx.annotation.Keep

/**
 * Result to be shown when the search has no results to display.
 */
@Keep
data class NoResultsSearchResult(
    override val displayText: String = ""
) : SearchResult {
    /**
     * Description is always null, so any text must come through displayText.
     */
    override val description: String? = null
}
