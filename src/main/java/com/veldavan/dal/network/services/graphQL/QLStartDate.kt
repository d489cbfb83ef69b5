/*
 * Runtime field annotation whose years value AnnotationRegistry formats as the String! start
 * variable.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class QLStartDate(val years: Int = 0)
