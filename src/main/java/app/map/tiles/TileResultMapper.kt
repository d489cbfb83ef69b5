package app.map.tiles

import android.content.Context
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import s0.a.e0.n

class TileResultMapper(
    private val input: TileInput,
    private val owner: MapTileController,
    map: HashMap<String, Any>?,
    placeId: String?,
    context: Context
) : n<List<MapDataResult>, Any?> {
    override fun apply(results: List<MapDataResult>): Any? {
        return owner.generateDataResult(results, input)
    }
}
