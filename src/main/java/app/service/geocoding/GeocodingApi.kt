package app.service.geocoding

import com.veldavan.dal.common.BoundingBox
import s0.a.w

interface GeocodingApi {
    fun geocode(latitude: Double, longitude: Double, boundingBox: BoundingBox): w<String>
}
