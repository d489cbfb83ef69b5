/*
 * Wraps a list of RecentSearch records in a single data object.
 */
package com.veldavan.dal.search

import androidx.annotation.Keep

@Keep
data class RecentSearches(val data: List<RecentSearch>)
