/*
 * Place search result whose id, boundary map and coordinate pair may each be null; description
 * stays null.
 */
package com.veldavan.dal.search

import androidx.annotation.Keep
import kotlin.Pair

@Keep
data class PlaceSearchResult(
    val id: String?,
    override val displayText: String,
    val boundary: HashMap<String, Any?>? = null,
    val coordinate: Pair<Double, Double>? = null
) : SearchResult {
    override val description: String? = null
}
