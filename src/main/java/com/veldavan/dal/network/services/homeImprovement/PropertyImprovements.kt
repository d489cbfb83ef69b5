/*
 * Pairs an Address with its optional Improvements in one model that Jackson can read and that is
 * marked as a QLModel.
 */
package com.veldavan.dal.network.services.homeImprovement

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.homeOwner.models.Improvements
import com.veldavan.dal.network.services.propertyService.models.Address

@Keep
data class PropertyImprovements(
        @JsonProperty @QLProperty val address: Address,
        @JsonProperty @QLProperty val improvements: Improvements? = null
): QLModel
