/*
 * Input shapes a JavaScript function accepts. Jackson uses the uppercase type strings, except for
 * Unknown, which is lowercase.
 */
package com.veldavan.dal.network.services.bootstrap.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class JavascriptInput(@get:JsonValue val type: String) {

  OneString("ONE_STRING"),
  TwoString("TWO_STRING"),

  StringArray("STRING_ARRAY"),

  Unknown("unknown")
}
