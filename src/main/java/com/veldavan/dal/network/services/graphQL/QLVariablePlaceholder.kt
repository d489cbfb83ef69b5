/*
 * Declares an annotation that carries two required strings, an attribute and a type.
 */
package com.veldavan.dal.network.services.graphQL

annotation class QLVariablePlaceholder(
    val attribute: String,
    val type: String
)
