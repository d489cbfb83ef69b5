/*
 * Describes a recorded deed by document number, date and TransactionDocumentType; Jackson fills
 * each field from JSON, and any of them may be null when the response omits it.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.enums.TransactionDocumentType

import java.util.Date

@Keep
data class Deed(
        @JsonProperty @QLProperty
        val docNum: String?,
        @JsonProperty @QLProperty
        val docDate: Date?,
        @JsonProperty @QLProperty
        val docType: TransactionDocumentType?
): QLModel
