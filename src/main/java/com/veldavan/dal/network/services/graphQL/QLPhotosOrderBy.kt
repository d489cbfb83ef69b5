/*
 * Runtime field annotation whose enum constant name is sent as the String! orderBy variable.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class QLPhotosOrderBy(val orderBy: OrderBy) {
    enum class OrderBy {
        HC,
        MLS
    }

}
