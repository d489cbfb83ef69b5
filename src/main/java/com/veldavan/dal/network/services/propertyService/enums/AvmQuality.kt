/*
 * Three quality levels that an AVM model's nullable quality field can take.
 */
package com.veldavan.dal.network.services.propertyService.enums

import androidx.annotation.Keep

@Keep enum class AvmQuality {
    HIGH,
    MEDIUM,
    LOW
}
