/*
 * One GraphQL variable in three forms. For field photos, attribute limit and type Int!, it yields
 * the argument limit: $photos_limit, the declaration $photos_limit:Int! and the value entry
 * photos_limit.
 */
package com.veldavan.dal.network.services.graphQL

open class QLVariable(val type: kotlin.String, val field: kotlin.String, val attribute: kotlin.String, val value: Any) {

    val variableName: kotlin.String = "${field}_$attribute"

    val placeHolder
        get() = "$$variableName"

    val toParameter
        get() = "$attribute: $placeHolder"

    val toQuery
        get() = "$placeHolder:$type"

    open val toValue
        get() = mapOf(variableName to value)
}
