/*
 * Bundles a set of bookmarks with a flag that marks whether an error occurred.
 */
package com.veldavan.dal.network.services.watchlist

import androidx.annotation.Keep

import app.watchlist.Bookmark

@Keep data class WatchlistResult(val bookmarks: Set<Bookmark>, val error: Boolean)
