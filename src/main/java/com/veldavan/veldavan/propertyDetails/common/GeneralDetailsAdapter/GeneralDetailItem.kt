/*
 * Immutable pair of display strings; @Keep protects it from code shrinking.
 */
package com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter

import androidx.annotation.Keep

@Keep
data class GeneralDetailItem(
        val title: String,
        val value: String
)
