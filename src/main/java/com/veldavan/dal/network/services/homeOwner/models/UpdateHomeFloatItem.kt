/*
 * Wraps a decimal edit such as lotSize or rate. Overridden defaults to true.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

@Keep
data class UpdateHomeFloatItem(
        val value: Float?,
        val overridden: Boolean = true
)
