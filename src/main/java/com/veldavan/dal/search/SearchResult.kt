/*
 * Common contract for search results: display text plus an optional description.
 */
package com.veldavan.dal.search

import androidx.annotation.Keep

@Keep
interface SearchResult {
    val displayText: String
    val description: String?
}
