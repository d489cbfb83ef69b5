/*
 * Three-state flag where NULL is an explicit value, not Kotlin null.
 */
package com.veldavan.dal.network.services.spatialSearchService.enums

import androidx.annotation.Keep

@Keep
enum class TriBool {
    TRUE,
    FALSE,
    NULL
}
