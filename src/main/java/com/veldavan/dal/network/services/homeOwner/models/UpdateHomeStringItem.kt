/*
 * Wraps a text edit, used for saleDate and terms. Overridden defaults to true.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

@Keep
data class UpdateHomeStringItem(
        val value: String?,
        val overridden: Boolean = true
)
