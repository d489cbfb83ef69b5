/*
 * Request body that sends a list of address ids to the server under the JSON key address_ids.
 */
package com.veldavan.dal.network.services.viewedProperties

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep data class ViewedPropertiesBody(
    @JsonProperty("address_ids")
    val addressIds: List<Long>
)
