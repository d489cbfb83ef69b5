/*
 * Delivers a BoundingBox to an owner picked by kind. The owner must be a MapService for kind 0 and
 * a SearchMapFragment for kind 1, or the cast throws; any other kind throws
 * KotlinNullPointerException.
 */
package app.map

import app.resources.style.MapService
import com.veldavan.dal.common.BoundingBox

class BoundingBoxHandler(
        private val kind: Int, private val owner: Any) : Function1<BoundingBox, Unit> {

    override fun invoke(boundingBox: BoundingBox) {
        when (kind) {
            // The corners are passed as north-east latitude and longitude, then south-west
            // latitude and longitude.
            0 -> (owner as MapService).setBoundingBox(boundingBox.neLat, boundingBox.neLong, boundingBox.swLat, boundingBox.swLong)
            1 -> (owner as SearchMapFragment).viewModel.boundingBoxListener?.invoke(boundingBox)
            else -> throw KotlinNullPointerException()
        }
    }
}
