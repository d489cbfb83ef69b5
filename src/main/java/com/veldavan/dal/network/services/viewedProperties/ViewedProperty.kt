/*
 * Pairs an id with a creation time that defaults to the moment the object is constructed.
 */
package com.veldavan.dal.network.services.viewedProperties

import androidx.annotation.Keep

import java.util.Date

@Keep data class ViewedProperty(
    val id: Long,
    val created: Date = Date()
)
