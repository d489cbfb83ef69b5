/*
 * Describes one association fee as an optional whole-number amount, a frequency from the
 * HOAFeeFrequency enum and optional free-text notes.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.enums.HOAFeeFrequency

/**
 * Every field is nullable, so callers must handle null for each.
 */
@Keep
data class AssociationFee(
    @QLProperty
    @JsonProperty
    val amount: Int?,
    @QLProperty
    @JsonProperty
    val frequency: HOAFeeFrequency?,
    @QLProperty
    @JsonProperty
    val notes: List<String>?
) : QLModel
