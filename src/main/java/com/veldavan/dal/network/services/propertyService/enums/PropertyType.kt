/*
 * Ten property categories; values are matched by constant name, so renaming one stops matching its
 * serialized value.
 */
package com.veldavan.dal.network.services.propertyService.enums

import androidx.annotation.Keep

@Keep enum class PropertyType {
    SINGLE_FAMILY_DETACHED,
    SINGLE_FAMILY_ATTACHED,
    CONDO,
    VACANT_LOT,
    MANUFACTURED_HOME,
    OTHER,
    MULTI_FAMILY,
    COMMERCIAL,
    TIMESHARE,
    COOP
}
