/*
 * Carries an autocomplete response: a session token plus separate lists of address and place
 * suggestions.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * Either list may be null, so callers must handle null as well as empty.
 */
@Keep
data class QLPlaceAutoCompleteResults(
    @QLProperty
    @JsonProperty
    val sessiontoken: String?,
    @QLProperty
    @JsonProperty
    val addresses: List<QLAddressReference>?,
    @QLProperty
    @JsonProperty
    val places: List<QLPlaceReference>?
) : QLModel
