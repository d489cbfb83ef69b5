/*
 * Builds the marker list for one spatial search result, picking the MapMarkerFactory builder by
 * the result's runtime type. Detail results give hit markers, over-count results give more-than
 * markers, and count results give count markers. Each builder also receives the tile input and the
 * context.
 */
package app.map

import android.content.Context
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchOverCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import java.util.concurrent.Callable

class SearchResultMarkersCallable<V>(
        private val result: QLSpatialSearchResult,
        private val input: TileInput,
        private val context: Context) : Callable<List<*>> {

    override fun call(): List<*> {
        // Any other result type yields an empty list rather than an exception, so a caller always
        // receives a list.
        return when (result) {
            is QLSpatialSearchDetailResults -> MapMarkerFactory.hitsMarkers(result, input, context)
            is QLSpatialSearchOverCountResult -> MapMarkerFactory.moreThanMarkers(result, input, context)
            is QLSpatialSearchCountResult -> MapMarkerFactory.countMarkers(result, input, context)
            else -> listOf<Any>()
        }
    }

}
