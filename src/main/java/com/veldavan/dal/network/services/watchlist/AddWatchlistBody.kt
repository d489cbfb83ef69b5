/*
 * Request body for adding a bookmark, carrying the notification frequency as a plain string under
 * notification_frequency.
 */
package com.veldavan.dal.network.services.watchlist

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep data class AddWatchlistBody(
    @JsonProperty("notification_frequency")
    val notificationFrequency: String
)
