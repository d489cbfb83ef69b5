/*
 * Pairs a parcel id with its geometry, which is kept as an untyped map instead of a typed model.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import java.util.HashMap

/**
 * Callers must cast the keys and values of geometry themselves before using them.
 */
@Keep
data class Parcel(
    @JsonProperty @QLProperty val id: String?,
    @JsonProperty @QLProperty val geometry: HashMap<Any, Any>?
) : QLModel
