/*
 * Wraps a date edit. The value may be null, and overridden defaults to true.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep
import java.util.Date

@Keep
data class UpdateHomeDateItem(
    val value: Date?,
    val overridden: Boolean = true
)
