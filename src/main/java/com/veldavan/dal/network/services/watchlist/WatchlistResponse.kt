/*
 * One bookmark entry in the watchlist GET response; every field has a default, so keys missing
 * from the JSON leave those defaults, including a null bookmark.
 */
package com.veldavan.dal.network.services.watchlist

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonSerialize

@Keep data class WatchlistResponse(
    @JsonProperty @JsonSerialize var address_id: Long = 0,
    @JsonProperty val href: String = "",
    @JsonProperty val slug: String = "",
    @JsonProperty val bookmark: WatchlistBookmark? = null
)
