/*
 * Holds crime statistics in four categories, each a CrimeStats read from JSON by Jackson; every
 * field is nullable, so any category may be absent from a response.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class Crime(
        @JsonProperty @QLProperty
        val all: CrimeStats?,
        @JsonProperty @QLProperty
        val property: CrimeStats?,
        @JsonProperty @QLProperty
        val violent:  CrimeStats?,
        @JsonProperty @QLProperty
        val other: CrimeStats?
): QLModel
