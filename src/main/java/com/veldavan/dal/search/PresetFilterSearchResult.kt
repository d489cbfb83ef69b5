/*
 * Preset filter search result pairing a filters title, required coordinate and search item map;
 * description stays null.
 */
package com.veldavan.dal.search

import androidx.annotation.Keep
import kotlin.Pair

@Keep
data class PresetFilterSearchResult(
    override val displayText: String,
    val filtersTitle: String,
    val coordinate: Pair<Double, Double>,
    val searchItems: Map<String, Any?>
) : SearchResult {
    override val description: String? = null
}
