/*
 * Serializes the single constant to JSON as its type string, "Investor".
 */
package com.veldavan.dal.network.services.loginSignup

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class Application(@get:JsonValue val type: String) {
    Investor("Investor")
}
