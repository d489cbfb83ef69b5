/*
 * Address search result with an id, display text and optional coordinate pair; description stays
 * null.
 */
package com.veldavan.dal.search

import androidx.annotation.Keep
import kotlin.Pair

@Keep
data class AddressSearchResult(
    val id: String,
    override val displayText: String,
    val coordinate: Pair<Double, Double>?
) : SearchResult {
    override val description: String? = null
}
