/*
 * Pairs a list of saved searches with an error flag, false by default.
 */
package com.veldavan.dal.network.services.savedSearch

import androidx.annotation.Keep

@Keep
data class SavedSearchResult(
    val savedSearches: List<SavedSearch>,
    val error: Boolean = false
)
