/*
 * Carries price figures, fsd and a quality level as a QLModel, every field nullable. Jackson maps
 * each annotated property, and quality converts by name into AvmQuality.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.enums.AvmQuality

/**
 * Nothing here checks that priceLower, priceMean and priceUpper are ordered, so callers must not
 * assume it.
 */
@Keep data class AVM (
    @JsonProperty @QLProperty val priceUpper: Int?,
    @JsonProperty @QLProperty val priceLower: Int?,
    @JsonProperty @QLProperty val priceMean: Int?,
    @JsonProperty @QLProperty val fsd: Float?,
    @JsonProperty @QLProperty val quality: AvmQuality?
) : QLModel
