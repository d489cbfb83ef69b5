/*
 * Response carrying viewed address ids; the list stays null when the response omits address_ids.
 */
package com.veldavan.dal.network.services.viewedProperties

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep data class ViewedPropertiesResult(
    @JsonProperty("address_ids")
    val addressIds: List<Long>? = null
)
