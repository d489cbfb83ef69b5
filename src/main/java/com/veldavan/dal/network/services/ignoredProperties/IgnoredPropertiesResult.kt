/*
 * Response holding address ids from address_ids; the list is null unless set.
 */
package com.veldavan.dal.network.services.ignoredProperties

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class IgnoredPropertiesResult(
    @JsonProperty("address_ids"
    ) val addressIds: List<Long>? = null
)
