/*
 * Holds a nullable Float bathroom count, so values such as 2.5 fit.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * Not a data class, so equality compares references.
 */
@Keep
class Bathrooms(
    @QLProperty
    @JsonProperty
    val summaryCount: Float?
) : QLModel
