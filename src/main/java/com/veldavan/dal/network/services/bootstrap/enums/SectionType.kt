/*
 * Section kinds. JSON carries the type string, and only two values are defined.
 */
package com.veldavan.dal.network.services.bootstrap.enums

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class SectionType(@get:JsonValue val type: String) {
  Filters("filters"),
  Unknown("unknown")
}
