/*
 * One open-house entry mapped by Jackson that implements QLModel. Every field is nullable, so
 * absent values arrive as null; only date is parsed to a Date, while start and end stay raw
 * strings.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import java.util.Date

@Keep
data class OpenHouse(
    @JsonProperty @QLProperty val appointmentRequired: Boolean?,
    @JsonProperty @QLProperty val date: Date?,
    @JsonProperty @QLProperty val description: String?,
    @JsonProperty @QLProperty val directions: String?,
    @JsonProperty @QLProperty val end: String?,
    @JsonProperty @QLProperty val remarks: String?,
    @JsonProperty @QLProperty val start: String?,
    @JsonProperty @QLProperty val status: Status?
) : QLModel {

    /**
     * By default Jackson maps this enum by constant name, so renaming a constant changes which
     * incoming text it accepts.
     */
    @Keep
    enum class Status {
        NOT_AVAILABLE_FOR_SHOWING,
        CANCELED,
        EXPIRED,
        ACTIVE
    }

}
