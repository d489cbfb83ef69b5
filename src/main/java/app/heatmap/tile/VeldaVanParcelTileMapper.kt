/*
 * Turns a decoded vector Tile into a list of VeldaVanParcel objects, one per feature across every
 * layer, acting as an RxJava Function. Each parcel is created by reflection from its primary
 * constructor, using the layer extent and the feature's type and geometry.
 */
package app.heatmap.tile

import com.veldavan.dal.network.services.heatmap.models.VeldaVanParcel
import com.veldavan.protobuf.Tile
import io.reactivex.functions.Function
import java.util.Locale
import kotlin.reflect.full.primaryConstructor

class VeldaVanParcelTileMapper<T, R> constructor(val source: TileLoader): Function<T, R> {

    /**
     * The input must be a Tile and R must accept an ArrayList of VeldaVanParcel, since both casts
     * are unchecked.
     */
    override fun apply(input: T & Any): R {
        val tile = input as Tile

        return ArrayList<VeldaVanParcel>().also { areas ->
            tile.layers.forEach { layer ->
                layer.features.forEach { feature ->
                    val nmcaClass = VeldaVanParcel::class
                    // A missing primary constructor, or a result that is not a VeldaVanParcel,
                    // throws and ends the whole mapping.
                    nmcaClass.primaryConstructor?.let { constructor ->
                        // Only the constructor parameters that can be filled from the tile are passed
                        val nmcaObj = constructor.callBy(constructor.parameters.map { parameter ->
                            val value: Any? = when(parameter.name) {
                                "tileSize" -> { layer.extent}
                                "type" -> {feature.type}
                                "commands" -> {feature.geometry}

                                else -> null
                            }
                            // Null values are filtered out, so parameters without a value use
                            // their defaults.
                            parameter to value
                        }.filterNot { it.second == null }.toMap())

                        (nmcaObj as? VeldaVanParcel)?.let { contract ->

                            // Tags are pairs of key index and value index
                            (0 until  feature.tags.count() step 2).forEach { index ->
                                val key: String = layer.keys[feature.tags[index]].lowercase(Locale.getDefault())
                                when(key) {
                                }
                            }

                            // Parcels keep the order of the layers, then the order of the features
                            // within each layer.
                            areas.add(contract)

                        } ?: throw Exception("Failed to create class: ${VeldaVanParcel::class.java}")
                    } ?: throw Exception("Failed to create class: ${VeldaVanParcel::class.java}")
                }
            }
        } as R
    }
}
