/*
 * Navigation action kinds. Jackson uses each constant's lowercase type string as its JSON form.
 */
package com.veldavan.dal.network.services.bootstrap.enums

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class NavAction(@get:JsonValue val type: String) {
  MAP("map"),
  URL("url"),
  Unknown("unknown")
}
