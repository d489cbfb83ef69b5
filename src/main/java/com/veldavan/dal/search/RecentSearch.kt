/*
 * Holds one stored recent search as mutable fields, and derives a coordinate pair, a JSON boundary
 * and a display line from them. description runs the supplied converter on filterItemsJSON; when
 * the converter yields text, it prefixes the optional label, and otherwise it falls back to
 * displayAddress. saveBitmap writes a PNG into the cache directory and records its path in
 * imgPath, and does nothing when the context is null.
 */
package com.veldavan.dal.search

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.Keep
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Date
import kotlin.Pair
import org.json.JSONObject

@Keep
class RecentSearch {

    var addressId: Long? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var geoJsonBoundary: HashMap<String, Any>? = null
    var displayAddress: String = ""
    var type: RecentSearchType = RecentSearchType.Saved
    var filterItemsJSON: String? = null
    var placeId: String? = null
    var filtersTitle: String? = null
    var imgPath: String? = null
    var createdDate: Date = Date()
    var id: Long = 0

    val coordinate: Pair<Double, Double>
        get() = Pair(latitude, longitude)
    val geoJsonBoundaryObject: JSONObject?
        get() = geoJsonBoundary?.let { JSONObject(it.toMap()) }

    fun description(filtersConverter: ((String?) -> String?), label: String?): String {
        val components = filtersConverter(filterItemsJSON)
        return components?.let {
            label?.let { label -> "$label: $it" } ?: it
        } ?: displayAddress
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmap(bitmap: Bitmap, context: Context?) {
        context?.let {
            // Slashes become underscores so the address cannot add path segments; for example,
            // "A/B" gives "A_B.png".
            val fileName = "${displayAddress.replace('/', '_')}.png"
            imgPath = "${context.cacheDir.path}/$fileName"
            FileOutputStream(imgPath).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
        }
    }
}
