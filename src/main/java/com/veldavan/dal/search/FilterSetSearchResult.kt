/*
 * Filter-set search result carrying a bounding box and search item map; description stays null.
 */
package com.veldavan.dal.search

import androidx.annotation.Keep
import com.veldavan.dal.common.BoundingBox

@Keep
data class FilterSetSearchResult(
    override val displayText: String,
    val boundingBox: BoundingBox,
    val searchItems: Map<String, Any?>
) : SearchResult {
    override val description: String? = null
}
