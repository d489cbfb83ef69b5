/*
 * Default for QLProperty.name; it must be a const val, because annotation parameter defaults must
 * be compile-time constants.
 */
package com.veldavan.dal.network.services.graphQL

const val USE_DEFAULT_QL_PROPERTY_NAME = ""
