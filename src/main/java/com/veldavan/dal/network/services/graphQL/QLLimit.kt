/*
 * Runtime field annotation that AnnotationRegistry turns into an Int! limit variable; it defaults
 * to 0.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class QLLimit(val limit: Int = 0)
