/*
 * Wrapper Jackson fills from a place-search response; ExternalAddressService keeps only its
 * address list and drops the session token.
 */
package com.veldavan.dal.network.services.externalAddress

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class ExternalPlaceAutoCompleteResults(
    @JsonProperty @QLProperty
    val externalAddresses: List<ExternalAddress>?,

    @JsonProperty @QLProperty
    val sessiontoken: String?
) : QLModel
