/*
 * Carries a business's postal address as seven nullable strings: up to three address lines, then
 * city, country, state and zip code.
 */
package com.veldavan.dal.network.services.business

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * Keep protects the class from shrinking. Any added address field should carry both JsonProperty
 * and QLProperty, like the existing seven.
 */
@Keep
data class BusinessLocation(
        @JsonProperty
        @QLProperty
        val address1: String?,

        @JsonProperty
        @QLProperty
        val address2: String?,
        @JsonProperty
        @QLProperty
        val address3: String?,

        @JsonProperty
        @QLProperty
        val city: String?,

        @JsonProperty
        @QLProperty
        val country: String?,

        @JsonProperty
        @QLProperty
        val state: String?,

        @JsonProperty
        @QLProperty
        val zipCode: String?
) : QLModel
