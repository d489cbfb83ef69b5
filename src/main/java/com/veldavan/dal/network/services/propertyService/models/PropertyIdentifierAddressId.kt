/*
 * Wraps an address id as a map nested under an "id" key.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import app.template.vars.MapConvertible

@Keep
class PropertyIdentifierAddressId(
    val addressId: Long
) : MapConvertible {

    /**
     * Example: addressId 42 yields {"id": {"addressId": 42}}.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "id" to mapOf(
            "addressId" to addressId
        )
    )
}
