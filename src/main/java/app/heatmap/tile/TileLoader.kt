package app.heatmap.tile

import com.veldavan.dal.network.services.heatmap.HeatMapService
import com.veldavan.dal.network.services.heatmap.ScaleService
import com.veldavan.dal.network.services.heatmap.models.School
import com.veldavan.dal.network.services.heatmap.models.TileContract
import com.veldavan.protobuf.Tile
import io.reactivex.Single
import java.util.Locale
import kotlin.reflect.full.primaryConstructor

class TileLoader(
    val heatMapService: HeatMapService,
    val scaleService: ScaleService
) {
    /**
     * Data class for accessing all the necessary information to construct models from [Tile]s
     */
    data class TileData(
        val key: String,
        val layer: Tile.Layer,
        val feature: Tile.Feature,
        val index: Int
    )

    /**
     * Constructs a list of all the [TileContract] models from all the features in all the layers
     * of [tile], passing every key of a feature's tags to [block].
     */
    private fun convertTile(tile: Tile, block: (TileContract, TileData) -> Unit): List<TileContract> {
        /**
         * Builds TileContract instances and leaves all tag handling to block, unlike BlockMapper,
         * which sets the fields itself.
         */
        return tile.layers.flatMap { layer ->
            layer.features.map { feature ->
                // Create the model through its primary constructor, passing only the arguments
                // the feature provides
                val constructor = TileContract::class.primaryConstructor
                // Null-valued parameters are dropped so callBy uses their defaults, and it throws
                // if a required one is left out.
                val tile2 = constructor?.callBy(constructor.parameters.map {
                    val value = when (it.name) {
                        "tileSize" -> layer.extent
                        "type" -> feature.type
                        "commands" -> feature.geometry
                        else -> null
                    }
                    it to value
                }.filter { it.second != null }.toMap())

                // tile2 is null only when TileContract has no primary constructor.
                if (tile2 != null) {
                    feature.tags.forEachIndexed { index, key ->
                        if (index % 2 == 0) {
                            // block runs once per tag pair. TileData.index is the key's position,
                            // so that key's value index sits at feature.tags[index + 1].
                            block.invoke(tile2, TileData(layer.keys[key].lowercase(Locale.getDefault()), layer, feature, index))
                        }
                    }
                    tile2
                } else {
                    throw Exception("Failed to create class: " + TileContract::class.java.simpleName)
                }
            }
        }
    }

    /**
     * Loads the school tile at ([x], [y], [z]) and maps its features to [School]s.
     */
    fun getTilesForType(x: Int, y: Int, z: Int): Single<List<School>> =
        heatMapService.getSchoolData(x, y, z)
            .map(TileToSchoolMapper<Tile, List<School>>(this))

    companion object
}
