/*
 * Pairs an id with a Date that defaults to when it is built.
 */
package com.veldavan.dal.network.services.ignoredProperties

import androidx.annotation.Keep
import java.util.Date

@Keep
data class IgnoredProperty(
    val id: Long,
    val created: Date = Date()
)
