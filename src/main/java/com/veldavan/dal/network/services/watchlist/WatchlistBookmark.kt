/*
 * Models a watchlist bookmark's creation time for JSON mapping by Jackson.
 */
package com.veldavan.dal.network.services.watchlist

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * Keep stops shrinking from renaming it; created is written as a JSON string, not a number.
 */
@Keep data class WatchlistBookmark(
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonProperty val created: Date
)
