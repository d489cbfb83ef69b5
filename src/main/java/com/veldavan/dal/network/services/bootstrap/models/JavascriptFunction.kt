/*
 * Holds a named JavaScript function's source and its declared input and output shapes. Every
 * constructor argument has a default, so JavascriptFunction() gives empty strings and Unknown
 * shapes.
 */
package com.veldavan.dal.network.services.bootstrap.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JavascriptFunction(
    @JsonProperty("js_key") val key: String = "",
    @JsonProperty("input_type") val input: JavascriptInput = JavascriptInput.Unknown,
    @JsonProperty("output_type") val output: JavascriptOutput = JavascriptOutput.Unknown,
    @JsonProperty("function") val javaScript: String = ""
)
