/*
 * Holds one required businessSummary string, which Jackson reads from JSON and QLProperty marks,
 * like the other business models.
 */
package com.veldavan.dal.network.services.business

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class BusinessSummary(
        @JsonProperty
        @QLProperty
        val businessSummary: String
) : QLModel
