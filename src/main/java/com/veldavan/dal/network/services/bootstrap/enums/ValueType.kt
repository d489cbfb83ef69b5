/*
 * Value kinds for filter API fields. Jackson writes IntType as integer and FloatType as float.
 */
package com.veldavan.dal.network.services.bootstrap.enums

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class ValueType(@get:JsonValue val type: String) {
  FloatType("float"),
  IntType("integer"),
  StringType("string"),
  Unknown("unknown");
}
