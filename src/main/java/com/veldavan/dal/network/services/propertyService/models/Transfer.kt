/*
 * Carries one ownership transfer: when it happened, its price as a whole number, what kind of
 * event it was, and the deeds tied to it.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.enums.TransferEventType

import java.util.Date

/**
 * Every field is nullable, so a transfer may arrive without any of its four values.
 */
@Keep
data class Transfer(
    @JsonProperty
    @QLProperty
    val transferDate: Date?,

    @JsonProperty
    @QLProperty
    val transferPrice: Int?,

    @JsonProperty
    @QLProperty
    val eventType: TransferEventType?,

    @JsonProperty
    @QLProperty
    val deeds: List<Deed>?
) : QLModel
