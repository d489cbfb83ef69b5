/*
 * Carries one market snapshot for a home's area: a date, sale, listing and inventory figures, a
 * mean price and a market status. Every property is nullable with a null default, so a payload
 * that leaves out any field still yields an object. Callers must null-check each value.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import java.util.Date

@Keep
data class MarketSnapshot(
        @JsonProperty
        @QLProperty
        val date: Date? = null,
        @JsonProperty
        @QLProperty
        val daysOnMarketMean: Int? = null,
        @JsonProperty
        @QLProperty
        val estHomesSold: Int? = null,
        @JsonProperty
        @QLProperty
        val estlistings: Int? = null,
        @JsonProperty
        @QLProperty
        val inventoryTotal: Int? = null,
        @JsonProperty
        @QLProperty
        val marketStatus: Status? = null,
        @JsonProperty
        @QLProperty
        val monthsInventoryMedian: Int? = null,
        @JsonProperty
        @QLProperty
        val period: Int? = null,
        @JsonProperty
        @QLProperty
        val priceMean: Float? = null) : QLModel {

    @Keep
    enum class Status {
        BUYERS,
        STRONG_BUYERS,
        STRONG_SELLERS,
        SELLERS,
        NEUTRAL;

        /**
         * Gives the display label, so STRONG_SELLERS becomes "Strong Seller's". The when must stay
         * exhaustive, so any new constant needs a branch here.
         */
        fun statusString(): String {
            return when (this) {
                BUYERS -> "Buyer's"
                STRONG_BUYERS -> "Strong Buyer's"
                STRONG_SELLERS -> "Strong Seller's"
                SELLERS -> "Seller's"
                NEUTRAL -> "Neutral"
            }
        }
    }

    @Keep
    enum class Direction {
        DOWN,
        NEUTRAL,
        UP
    }

}
