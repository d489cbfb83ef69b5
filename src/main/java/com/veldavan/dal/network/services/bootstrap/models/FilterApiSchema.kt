/*
 * Describes one filter API schema from JSON as an id plus its field items, with a nested Type enum
 * that carries no JSON mapping.
 */
package com.veldavan.dal.network.services.bootstrap.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class FilterApiSchema(
    @JsonProperty("api_id") val apiId: String,
    @JsonProperty("fields") val fields: List<FilterApiSchemaItem>
) {
  @Keep
  enum class Type {
    GraphQl,
    SavedSearch;

    /**
     * Maps each Type to a fixed key name; for example, GraphQl gives graph_ql_schema_id.
     */
    val identifyingKey: String
      get() =
          when (this) {
            GraphQl -> "graph_ql_schema_id"
            SavedSearch -> "saved_search_schema_id"
          }
  }
}
