/*
 * Output shapes a JavaScript function returns, written by Jackson as uppercase type strings such
 * as OBJECT_ARRAY.
 */
package com.veldavan.dal.network.services.bootstrap.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class JavascriptOutput(@get:JsonValue val type: String) {

  StringType("STRING"),

  ObjectArray("OBJECT_ARRAY"),

  Unknown("unknown")
}
