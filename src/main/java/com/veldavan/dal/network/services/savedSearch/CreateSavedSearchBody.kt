/*
 * Builds the request payload for creating a saved search. The name, the two notification settings,
 * the optional map-area fields and any filter values are flattened into one map with snake_case
 * keys, ready to send as a POST body.
 */
package com.veldavan.dal.network.services.savedSearch

import androidx.annotation.Keep

@Keep
data class CreateSavedSearchBody(
    val name: String,
    val sendEmailSetting: Boolean = true,
    val sendMobileSetting: Boolean = true,
    val swLat: Double? = null,
    val swLong: Double? = null,
    val neLat: Double? = null,
    val neLong: Double? = null,
    val geom: Map<String, Any>? = null,
    val placeId: String? = null,
    val filterValues: Map<String, Any>
) {
    /**
     * Rebuilt on each access. Optional fields that are null are left out rather than sent as null.
     * Filter values are copied last, so a filter key such as "name" or "send_email" overwrites the
     * fixed field.
     */
    val jsonBody: HashMap<String, Any?>
        get() {
            val body = hashMapOf<String, Any?>()
            body["name"] = name
            body["send_email"] = sendEmailSetting
            body["send_mobile"] = sendMobileSetting

            placeId?.let { body["place_id"] = it }
            swLat?.let { body["sw_lat"] = it }
            swLong?.let { body["sw_lng"] = it }
            neLat?.let { body["ne_lat"] = it }
            neLong?.let { body["ne_lng"] = it }
            geom?.let { body["geom"] = it }

            for ((key, value) in filterValues) {
                body[key] = value
            }
            return body
        }
}
