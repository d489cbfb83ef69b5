/*
 * Analytics event payload sent by AnalyticsContract.trackEvent, with Jackson mapping each property
 * to its snake_case JSON key; @Keep keeps the class through code shrinking.
 */
package com.veldavan.dal.network.services.analytics.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.HashMap

/**
 * The four user identifiers are nullable and may be null; eventData holds arbitrary per-event
 * values, which may themselves be null.
 */
@Keep
data class AnalyticsBody(@JsonProperty("app")
                         val app: String,
                         @JsonProperty("event_name")
                         val eventName: String,
                         @JsonProperty("event_type")
                         val eventType: String,
                         @JsonProperty("email")
                         val email: String?,
                         @JsonProperty("cookie_id")
                         val cookieID: String?,
                         @JsonProperty("auth_user_id")
                         val authUserID: String?,
                         @JsonProperty("user_id")
                         val userID: String?,
                         @JsonProperty("event_data")
                         val eventData: HashMap<String, Any?>)
