/*
 * Runtime field annotation whose enum constant name is sent as the String! order variable.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class QLOrder(val order: Order) {
    enum class Order {
        DESCENDING,
        ASCENDING
    }
}
