/*
 * Runtime annotation that carries a GraphQL property name for a field and defaults to
 * USE_DEFAULT_QL_PROPERTY_NAME.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class QLProperty(val name: String = USE_DEFAULT_QL_PROPERTY_NAME)
