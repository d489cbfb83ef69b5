/*
 * Turns a coordinate and a bounding box into a Single emitting one string.
 */
package app.service.geocoding

import com.veldavan.dal.common.BoundingBox
import io.reactivex.Single

interface GeocodingApi {
    fun geocode(latitude: Double, longitude: Double, boundingBox: BoundingBox): Single<String>
}
