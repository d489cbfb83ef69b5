/*
 * Wraps a saved search, an id plus a loosely typed map of search fields, and exposes typed views
 * of that map as computed properties that re-read the map on every access. A missing key or a
 * value of another type yields null. The bounding box comes from four corner values when all are
 * present, otherwise from the geometry's coordinates, and the center coordinate builds on it.
 */
package com.veldavan.dal.network.services.savedSearch

import androidx.annotation.Keep
import app.resources.style.geo.CoordinateBoundsFiller
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.search.SearchResult
import com.fasterxml.jackson.databind.util.StdDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

@Keep
data class SavedSearch(
    @JsonProperty("search_id") var searchId: Int,
    @JsonProperty("search") val searchItems: HashMap<String, Any?>
) : SearchResult {
    companion object {
        const val nameKey = "name"
        const val sendEmailSettingKey = "send_email"
        const val sendMobileSettingKey = "send_mobile"
        const val swLatKey = "sw_lat"
        const val swLongKey = "sw_lng"
        const val neLatKey = "ne_lat"
        const val neLongKey = "ne_lng"
        const val geomKey = "geom"
        const val placeIdKey = "place_id"
    }



    private fun getFilterValueForKey(filterKey: String): Any? {
        return searchItems[filterKey]
    }

    /**
     * Throws when the name key is absent or not a String, and displayText reads this, so a
     * nameless search fails when displayed.
     */
    val name: String
        get() = getFilterValueForKey(nameKey) as? String ?: throw Throwable("required field missing")

    val sendEmailSetting: Boolean?
        get() = getFilterValueForKey(sendEmailSettingKey) as? Boolean

    val sendMobileSetting: Boolean?
        get() = getFilterValueForKey(sendMobileSettingKey) as? Boolean

    /**
     * A corner stored as an integer rather than a Double casts to null, which sends boundingBox to
     * the geometry fallback.
     */
    private val swLong: Double?
        get() = getFilterValueForKey(swLongKey) as? Double

    private val swLat: Double?
        get() = getFilterValueForKey(swLatKey) as? Double

    private val neLong: Double?
        get() = getFilterValueForKey(neLongKey) as? Double

    private val neLat: Double?
        get() = getFilterValueForKey(neLatKey) as? Double

    @Suppress("UNCHECKED_CAST")
    val geometry: HashMap<Any, Any>?
        get() = getFilterValueForKey(geomKey) as? HashMap<Any, Any>

    val placeId: String?
        get() = getFilterValueForKey(placeIdKey) as? String

    val allFilterItems: Map<String, Any?>
        get() {
            val searchFilters = mutableMapOf<String, Any?>()
            // Besides these keys, null values are dropped, while place_id and created stay: name
            // "x", beds 2, baths null gives only beds 2.
            val hiddenFields = setOf(
                nameKey,
                sendEmailSettingKey,
                sendMobileSettingKey,
                swLatKey,
                swLongKey,
                neLatKey,
                neLongKey,
                geomKey
            )
            for ((key, value) in searchItems) {
                if (value != null && !hiddenFields.contains(key)) {
                    searchFilters[key] = value
                }
            }
            return searchFilters
        }

    val boundingBox: BoundingBox?
        get() {
            val swLat = swLat
            val swLong = swLong
            val neLat = neLat
            val neLong = neLong

            // All four corners must be present, so one missing corner ignores the other three and
            // uses the geometry instead.
            return if (swLat == null || swLong == null || neLat == null || neLong == null) {
                // If the bounding box is not found in the search items, create it from the geometry
                createBoundingBoxFromGeometry() ?: return null
            } else {
                BoundingBox(neLat, neLong, swLat, swLong)
            }
        }

    private fun createBoundingBoxFromGeometry(): BoundingBox? {
        val geometry = geometry ?: return null
        val jsonObject = JSONObject(geometry)
        // Throws JSONException if the geometry holds no coordinates array.
        val coordinates: JSONArray = jsonObject.getJSONArray("coordinates")
        val coordinatesBuilder = LatLngBounds.Builder()
        val coordinateBoundsFiller: CoordinateBoundsFiller = CoordinateBoundsFiller(coordinatesBuilder)
        coordinateBoundsFiller.fill(coordinates)
        // build() throws IllegalStateException when no point was included, for example from an
        // empty coordinates array.
        val latLngBounds = coordinatesBuilder.build()
        val swLatLng = latLngBounds.southwest
        return BoundingBox(swLatLng.latitude, swLatLng.longitude, latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
    }

    var descriptionText: String? = null

    override val description: String?
        get() = descriptionText

    override val displayText: String
        get() = name

    val centerCoordinate: Pair<Double, Double>?
        get() {
            val boundingBox = boundingBox ?: return null
            return boundingBox.centerCoordinate
        }

    val dateCreated: Date
        get() {
            // A missing or non-string created value gives the current time, so repeated reads
            // differ, while an unparsable string throws ParseException.
            val dateString = getFilterValueForKey("created") as? String
            if (dateString != null) {
                // ISO-8601: the server's six fractional digits are microseconds, not milliseconds
                val formatter = StdDateFormat()
                return formatter.parse(dateString)
            }
            return Date()
        }

}
