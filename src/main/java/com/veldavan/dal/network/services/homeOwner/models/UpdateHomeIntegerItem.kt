/*
 * Wraps a whole-number edit such as beds. Overridden defaults to true.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

@Keep
data class UpdateHomeIntegerItem(
        val value: Int?,
        val overridden: Boolean = true
)
