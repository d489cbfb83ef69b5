/*
 * Runtime field annotation that AnnotationRegistry turns into an Int! score variable; it defaults
 * to 0.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class QLMinimumScore(val score: Int = 0)
