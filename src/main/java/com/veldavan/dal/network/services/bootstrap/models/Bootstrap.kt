package com.veldavan.dal.network.services.bootstrap.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/** Bootstrap data transmitted from the server to the client. */
@Keep
data class Bootstrap(
    @JsonProperty("static_definitions")
    val staticDefinitions: HashMap<String, String>,
    @JsonProperty(("filter_definitions")) val filterDefinitions: List<FilterDefinition>,
    @JsonProperty(("filter_api_schemas")) val filterApiSchemas: List<FilterApiSchema>,
    @JsonProperty("javascript_functions") val javascriptFunctions: List<JavascriptFunction>
)
