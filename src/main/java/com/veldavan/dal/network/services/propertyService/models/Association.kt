/*
 * Models an association: an optional name and its fee records, both mapped by Jackson.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

/**
 * Unlike name, fees is non-nullable, so construction needs a list.
 */
@Keep
data class Association(
    @QLProperty
    @JsonProperty
    val name: String?,
    @QLProperty
    @JsonProperty
    val fees: List<AssociationFee>
) : QLModel
