/*
 * Turns a decoded vector tile into a flat list of Block models, as an RxJava Function that can sit
 * in a map step. Every feature of every layer yields one Block. Its geometry fields are set
 * through the primary constructor by reflection. The feature's tag pairs are then looked up in the
 * layer's key and value tables and copied onto the matching statistic fields.
 */
package app.heatmap.tile

import com.veldavan.dal.network.services.heatmap.models.Block
import com.veldavan.dal.network.services.heatmap.models.TileContract
import com.veldavan.protobuf.Tile
import io.reactivex.functions.Function
import java.util.Locale
import kotlin.reflect.full.primaryConstructor

class BlockMapper(val converter: TileLoader) : Function<Tile, List<TileContract>> {
    /**
     * Output order follows the layers, then the features within each layer; an empty tile gives an
     * empty list.
     */
    override fun apply(tile: Tile): List<TileContract> {
        return tile.layers.flatMap { layer ->
            layer.features.map { feature ->
                // Create the model through its primary constructor, passing only the arguments
                // the feature provides
                val constructor = Block::class.primaryConstructor
                // callBy gets only the parameters whose value is non-null, so every other
                // parameter must be optional or callBy throws; a missing primary constructor leads
                // to the thrown Exception.
                val tile2 = constructor?.callBy(constructor.parameters.map {
                    val value = when (it.name) {
                        "tileSize" -> layer.extent
                        "type" -> feature.type
                        "commands" -> feature.geometry
                        else -> null
                    }
                    it to value
                }.filter { it.second != null }.toMap()) ?: throw Exception("Failed to create class: " + Block::class.java.simpleName)
                // Tags hold index pairs: each even position indexes layer.keys and the next
                // position indexes layer.values, so for tags [0, 3, 2, 5], keys[0] pairs with
                // values[3] and keys[2] with values[5].
                feature.tags.forEachIndexed { index, key ->
                    if (index % 2 == 0) {
                        // Keys are lowercased with the default locale before comparison; a key
                        // matching no branch below is skipped.
                        val layerKey = layer.keys[key].lowercase(Locale.getDefault())

                        if (layerKey == Block.StatKey.OneYearGrowthForecast.key) {
                            val v = layer.values[feature.tags[index + 1].toInt()].toNullable<Double>()
                            tile2.oneYearGrowthForecast = v
                        } else if (layerKey == Block.StatKey.AvgPricePerSqFt.key) {
                            val v = layer.values[feature.tags[index + 1].toInt()].toNullable<Double>()
                            tile2.avgPricePerSqFt = v
                        } else if (layerKey == Block.StatKey.AvgPrice.key) {
                            val v = layer.values[feature.tags[index + 1].toInt()].toNullable<Int>()
                            tile2.avgPrice = v
                        } else if (layerKey == Block.StatKey.CrimeAll.key) {
                            val v = layer.values[feature.tags[index + 1].toInt()].toNullable<Int>()
                            tile2.crimeAll = v
                        } else if (layerKey == Block.StatKey.CrimeViolent.key) {
                            val v = layer.values[feature.tags[index + 1].toInt()].toNullable<Int>()
                            tile2.crimeViolent = v
                        } else if (layerKey == Block.StatKey.CrimeProperty.key) {
                            val v = layer.values[feature.tags[index + 1].toInt()].toNullable<Int>()
                            tile2.crimeProperty = v
                        } else if (layerKey == "aland") {
                            val v = layer.values[feature.tags[index + 1].toInt()].toNullable<Double>()
                            tile2.landValue = v
                        } else if (layerKey == "awater") {
                            val v = layer.values[feature.tags[index + 1].toInt()].toNullable<Double>()
                            tile2.waterValue = v
                        }
                    }
                }
                tile2
            }
        }
    }
}
