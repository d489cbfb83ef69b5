/*
 * Runtime-retained field annotation that AnnotationRegistry turns into the String! end variable.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class QLEndDate(val years: Int = 0)
