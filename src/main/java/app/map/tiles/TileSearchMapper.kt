package app.map.tiles

import android.content.Context
import app.map.SearchResultMarkersCallable
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import s0.a.e0.n
import s0.a.w

class TileSearchMapper(
    private val input: TileInput,
    owner: MapTileController,
    map: HashMap<String, Any>?,
    placeId: String?,
    private val context: Context
) : n<QLSpatialSearchResult, Any?> {
    override fun apply(result: QLSpatialSearchResult): Any? {
        return subscribeOnIoSingle(w.k(SearchResultMarkersCallable(result, input, context)))
    }
}
