/*
 * Models an address as a QLModel. Only hcAddressId and slug are required constructor arguments;
 * the seven text parts default to null, so building one with just an id and slug gives an address
 * with no text. The id accessor exposes the same number under another name.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep data class Address (
    @JsonProperty @QLProperty val hcAddressId: Long,
    @JsonProperty @QLProperty val slug: String,
    @JsonProperty @QLProperty val fullAddress: String? = null,
    @JsonProperty @QLProperty val streetAddress: String? = null,
    @JsonProperty @QLProperty val unit: String? = null,
    @JsonProperty @QLProperty val city: String? = null,
    @JsonProperty @QLProperty val state: String? = null,
    @JsonProperty @QLProperty val zipcode: String? = null,
    @JsonProperty @QLProperty val zipcodePlus4: String? = null
) : QLModel {
    /**
     * Has no backing field and sits outside the constructor, so it takes no part in the data
     * class's equals, hashCode, copy or toString.
     */
    val id: Long
        get() = hcAddressId
}
