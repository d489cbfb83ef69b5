/*
 * Pairs a watchlist bookmark with its property, so the two travel together as one value.
 */
package com.veldavan.dal.network.services.watchlist

import androidx.annotation.Keep

import app.watchlist.Bookmark

import com.veldavan.dal.network.services.propertyService.models.Property

@Keep data class WatchListItem(
    val bookmark: Bookmark,
    val property: Property
)
