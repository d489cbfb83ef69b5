/*
 * Request body for editing a home's details. Each property pairs a value with an overridden flag.
 * Properties with their own @JsonProperty take the snake_case name given there, while the rest,
 * such as beds or terms, keep their Kotlin name.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class UpdateHomeBody(
        @JsonProperty("baths_full")
        var baths: UpdateHomeIntegerItem? = null,
        var beds: UpdateHomeIntegerItem? = null,
        @JsonProperty("baths_partial")
        var bathsPartial: UpdateHomeIntegerItem? = null,
        @JsonProperty("living_area")
        var livingArea: UpdateHomeIntegerItem? = null,
        @JsonProperty("lot_size")
        var lotSize: UpdateHomeFloatItem? = null,
        var principal: UpdateHomeIntegerItem? = null,
        var rate: UpdateHomeFloatItem? = null,
        @JsonProperty("room_count")
        var roomCount: UpdateHomeIntegerItem? = null,
        @JsonProperty("sale_date")
        var saleDate: UpdateHomeStringItem? = null,
        @JsonProperty("sale_price")
        var salePrice: UpdateHomeIntegerItem? = null,
        var terms: UpdateHomeStringItem? = null
)
