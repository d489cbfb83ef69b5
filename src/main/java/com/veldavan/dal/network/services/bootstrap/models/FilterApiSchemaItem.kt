/*
 * Describes one filter field's API key prefix and value type, plus a generator function that can
 * be attached later.
 */
package com.veldavan.dal.network.services.bootstrap.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.bootstrap.enums.ValueType

@Keep
data class FilterApiSchemaItem(
    @JsonProperty("filter_id") val filterId: String,
    @JsonProperty("type") val apiType: ValueType,
    @JsonProperty("api_key") val apiKeyPrefix: String,
    @JsonProperty("arguments_generator") val argumentsGeneratorKey: String?
) {
  /**
   * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a copy
   * starts with a null generator.
   */
  var argumentsGenerator: JavascriptFunction? = null
    private set

  /**
   * Stores argGen as given, so passing null clears a generator set earlier.
   */
  fun setupArgumentsGenerator(argGen: JavascriptFunction?) {
    argumentsGenerator = argGen
  }
}
