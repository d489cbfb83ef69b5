/*
 * Helpers that render QLVariable lists as a "(a,b)" argument string or as a name-to-value map.
 */
@file:JvmName("QueryBuilderKt")

package com.veldavan.dal.network.services.graphQL

import kotlin.reflect.KClass

val String.Companion.NBSP: String get() = " "

fun List<QLVariable>.toParameters() = "(" + joinToString(",") { it.toParameter } + ")"

fun List<QLVariable>.toValues() =
    associate {
        it.variableName to it.value
    }

val KClass<*>.isInterface get() = java.isInterface
