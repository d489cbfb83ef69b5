/*
 * Converts a decoded protobuf Tile into a filtered list of School objects, as an RxJava Function.
 * For each feature in each layer it builds a School through its primary constructor, passing the
 * layer extent, feature type and geometry by parameter name. It then reads the feature's tag pairs
 * and sets School fields by key. Once every layer is processed, it drops schools lacking a known
 * kind, a non-blank name or either coordinate.
 */
package app.heatmap.tile

import app.util.appendClassName
import com.veldavan.dal.network.services.heatmap.models.School
import com.veldavan.dal.network.services.heatmap.models.TileContract
import com.veldavan.protobuf.Tile
import io.reactivex.functions.Function
import java.util.Locale
import kotlin.reflect.full.primaryConstructor

class TileToSchoolMapper<T, R>(val owner: TileLoader) : Function<T, R> {
    /**
     * The input must be a Tile or the cast below throws ClassCastException; the output is an
     * unchecked cast of the list to R.
     */
    override fun apply(tile: T & Any): R {
        val list: MutableList<TileContract> = mutableListOf()

        (tile as Tile)
            .layers
            .forEach { layer ->

                layer
                    .features
                    .forEach { feature ->

                        val ctor = School::class.primaryConstructor
                        // A School without a primary constructor aborts the whole tile with an
                        // Exception rather than skipping the feature.
                        val constructor = ctor.takeIf { it != null }
                            ?: throw Exception(appendClassName(School::class.java, StringBuilder("Failed to create class: ")))

                        // Parameters with other names, or whose value is null, are left out of the
                        // map, so callBy uses their defaults; callBy throws if a required
                        // parameter is left out.
                        val schoolParams = constructor
                            .parameters
                            .map { param ->
                                when (param.name) {
                                    "tileSize" -> param to layer.extent
                                    "type" -> param to feature.type
                                    "commands" -> param to feature.geometry
                                    else -> param to null
                                }
                            }
                            .filter { it.second != null }
                            .toMap()

                        val school = constructor.callBy(schoolParams)

                        // Tags are flat index pairs: even entries index layer.keys and odd entries
                        // index layer.values; for example, tags [2, 5] read keys[2] and values[5].
                        for (index in feature.tags.indices step 2) {
                            // Keys are lowercased with the default locale before comparison, so
                            // only lowercase School.Keys values can match.
                            val key = layer.keys[feature.tags[index]].lowercase(Locale.getDefault())

                            // The tag's value is only looked up for keys that are handled below
                            val value by lazy { layer.values[feature.tags[index + 1]] }

                            // Each lazy reads value only on first use; a null string or double
                            // falls back to the default chosen in that branch.
                            val valueS: String? by lazy { value.string_value }
                            val valueD: Double? by lazy { value.double_value?.toDouble() }

                            @Suppress("UNCHECKED_CAST")
                            when {
                                key == School.Keys.UID.key -> {
                                    val schl = (school as School)
                                    // A missing UID leaves id empty; the filter below does not
                                    // check id.
                                    schl.id = valueS ?: ""
                                }
                                key == School.Keys.Kind.key
                                -> {
                                    val schl = (school as School)
                                    // A missing kind or one with no matching School.Kinds entry
                                    // becomes Unknown, which later removes the school.
                                    schl.kind = (valueS?.let {
                                        School.Kinds.values().find { type ->
                                            type.kind == it
                                        }
                                    } ?: School.Kinds.Unknown)
                                }
                                key == School.Keys.Name.key -> {
                                    val schl = (school as School)
                                    schl.name = valueS ?: ""
                                }
                                key == School.Keys.SchoolType.key -> {
                                    val schl = (school as School)
                                    // An unknown schoolType also becomes Unknown, but unlike kind
                                    // it does not affect filtering.
                                    schl.schoolType = valueS?.let { str ->
                                        School.SchoolTypes.values().find { (it.type == str) }
                                    } ?: School.SchoolTypes.Unknown
                                }
                                key == School.Keys.Latitude.key -> {
                                    val schl = (school as School)
                                    // -1.0 marks a missing coordinate for the filter, so a
                                    // coordinate of exactly -1.0 also removes the school.
                                    schl.latitude = valueD ?: -1.0
                                }
                                key == School.Keys.Longitude.key -> {
                                    val schl = (school as School)
                                    schl.longitude = valueD ?: -1.0
                                }
                                key == School.Keys.Rank.key -> {
                                    val schl = (school as School)
                                    // Rank is scaled by ten and truncated toward zero: 4.37
                                    // becomes 43 and -0.05 becomes 0. A missing value leaves rank
                                    // null.
                                    schl.rank = valueD?.let { (10 * it).toInt() }
                                }
                                else -> {
                                }
                            }
                        }
                        // Every feature is added, even one with no matching tags; filtering
                        // happens only after all layers are read.
                        list.add(school as TileContract)
                    }
            }

        val result = list.filter {
            it.let {
                val schl = (it as School)

                // A school is kept only if all four conditions hold, so a blank name or an Unknown
                // kind discards it, while rank and schoolType never do.
                schl.kind != School.Kinds.Unknown && schl.name.isNotBlank() &&
                        schl.latitude != -1.0 && schl.longitude != -1.0
            }
        } as R

        return result
    }
}
