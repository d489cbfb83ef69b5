/*
 * Market-status choices, each read and written by Jackson as its snake_case type string.
 */
package com.veldavan.dal.network.services.bootstrap.enums

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class MapProperty(@get:JsonValue val type: String) {
  All("all"),
  OnMarket("on_market"),
  OffMarket("off_market"),

  Unknown("unknown")
}
