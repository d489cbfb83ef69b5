/*
 * Maps a list of markers for one tile input to a MapDataResult by delegating to the controller.
 */
package app.map.tiles

import android.content.Context
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import app.map.MarkerModel
import io.reactivex.functions.Function

class TileResultMapper(
    private val input: TileInput,
    private val owner: MapTileController,
    map: HashMap<String, Any>?,
    placeId: String?,
    context: Context
) : Function<List<*>, MapDataResult> {
    /**
     * The cast is not checked per element, so upstream must emit only MarkerModel items or a later
     * element access fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(results: List<*>): MapDataResult {
        return owner.generateDataResult(results as List<MarkerModel>, input)
    }
}
