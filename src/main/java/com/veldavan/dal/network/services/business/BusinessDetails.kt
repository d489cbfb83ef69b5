/*
 * Describes one business as a flat record. Only the id is required, and every other field is
 * nullable. Categories, address and coordinates nest as BusinessCategory, BusinessLocation and
 * QLPlaceLocation. Each field carries both JsonProperty and QLProperty.
 */
package com.veldavan.dal.network.services.business

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceLocation

/**
 * Keep stops code shrinking from removing or renaming this class, whose constructor fields Jackson
 * fills by reflection. A new field should carry both annotations like the others.
 */
@Keep
data class BusinessDetails(
        @JsonProperty
        @QLProperty
        val id: String,

        @JsonProperty
        @QLProperty
        val alias: String?,

        @JsonProperty
        @QLProperty
        val categories: List<BusinessCategory>?,

        @JsonProperty
        @QLProperty
        val coordinates: QLPlaceLocation?,

        @JsonProperty
        @QLProperty
        val distance: Float?,

        @JsonProperty
        @QLProperty
        val imageURL: String?,

        @JsonProperty
        @QLProperty
        val location: BusinessLocation?,

        @JsonProperty
        @QLProperty
        val name: String?,

        @JsonProperty
        @QLProperty
        val parentCategory: String?,

        @JsonProperty
        @QLProperty
        val price: String?,

        @JsonProperty
        @QLProperty
        val rating: Float?,

        @JsonProperty
        @QLProperty
        val reviewCount: Long?,

        @JsonProperty
        @QLProperty
        val url: String?

) : QLModel
