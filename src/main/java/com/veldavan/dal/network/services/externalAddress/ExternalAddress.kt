/*
 * Nullable address fields plus a PlaceLocation and a relevance score, read by Jackson from
 * place-search results. CommuteService also writes it to preferences as JSON and reads it back,
 * and it is Serializable.
 */
package com.veldavan.dal.network.services.externalAddress

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import java.io.Serializable

@Keep
data class ExternalAddress(
    @JsonProperty @QLProperty
    val city: String?,

    @JsonProperty @QLProperty
    val coordinates: PlaceLocation?,

    @JsonProperty @QLProperty
    val description: String?,

    @JsonProperty @QLProperty
    val relevance: Int?,

    @JsonProperty @QLProperty
    val state: String?,

    @JsonProperty @QLProperty
    val streetAddress: String?,

    @JsonProperty @QLProperty
    val zipcode: String?
) : QLModel, Serializable
