/*
 * Runtime field annotation that AnnotationRegistry turns into a Boolean! includeActive variable;
 * it defaults to false.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class QLIncludeActive(val includeActive: Boolean = false)
