/*
 * Runnable that the overlay posts to the main thread to add one school marker.
 */
package app.heatmap.layer

import com.veldavan.dal.network.services.heatmap.models.School

class SchoolMarkerTask(private val owner: SchoolTileOverlay, private val t: School) : Runnable {
    override fun run() {
        owner.addSchoolMarker(t)
    }
}
