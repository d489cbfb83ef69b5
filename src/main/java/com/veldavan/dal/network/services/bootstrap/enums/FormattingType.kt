/*
 * Formatting kinds, each serialized by Jackson as its lowercase type string rather than the
 * constant name.
 */
package com.veldavan.dal.network.services.bootstrap.enums

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class FormattingType(@get:JsonValue val type: String) {
  Dollar("dollar"),
  Custom("custom"),
  None("none"),
  Unknown("unknown");
}
