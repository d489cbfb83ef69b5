/*
 * Turns a spatial search result into a Single that yields the markers for the same tile input.
 */
package app.map.tiles

import android.content.Context
import app.map.SearchResultMarkersCallable
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import io.reactivex.Single
import io.reactivex.functions.Function

class TileSearchMapper(
    private val input: TileInput,
    owner: MapTileController,
    map: HashMap<String, Any>?,
    placeId: String?,
    private val context: Context
) : Function<QLSpatialSearchResult, Single<List<*>>> {
    override fun apply(result: QLSpatialSearchResult): Single<List<*>> {
        // Single.fromCallable defers building the markers until subscription, so apply itself does
        // no marker work.
        return Single.fromCallable(SearchResultMarkersCallable<Any>(result, input, context)).subscribeOnIoSingle()
    }
}
