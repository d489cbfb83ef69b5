/*
 * Holds one tile feature's geometry together with the statistics set on it, and maps a heat-map
 * Layer to the index of the stat bucket that the block's value falls in. Callers fill in stats and
 * the numeric fields. bucketIndex returns null when the layer has no block value, when the value,
 * stats or buckets are missing, or when no bucket contains the value.
 */
package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import com.veldavan.protobuf.Tile

@Keep
class Block(
    override val tileSize: Int,
    override val type: Tile.GeomType,
    override val commands: MutableList<Int>
) : TileContract {

    var stats: TileScale? = null

    var landValue: Double? = null
    var waterValue: Double? = null

    var oneYearGrowthForecast: Double? = null
    var avgPricePerSqFt: Double? = null
    var avgPrice: Int? = null
    var crimeAll: Int? = null
    var crimeViolent: Int? = null
    var crimeProperty: Int? = null

    /**
     * A block counts as water only when its land value is exactly zero and its water value is
     * positive, so a null land value never counts as water.
     */
    val isWater get() = (landValue == 0.0) && (waterValue ?: 0.0) > 0.0

    enum class StatKey(val key: String) {
        OneYearGrowthForecast("price_pctchg_1_yr_fc"),
        AvgPricePerSqFt("avg_price_per_sqft"),
        AvgPrice("avg_price"),
        CrimeAll("all_crime_county_percentile"),
        CrimeViolent("violent_crime_county_percentile"),
        CrimeProperty("property_crime_county_percentile")
    }

    fun bucketIndex(layer: Layer): Int? {
        val value = when (layer) {
            Layer.OneYearGrowthForecast -> oneYearGrowthForecast
            Layer.AvgPricePerSqft -> avgPricePerSqFt
            Layer.AvgPrice -> avgPrice?.toDouble()
            Layer.CrimeAll -> crimeAll?.toDouble()
            Layer.CrimeViolent -> crimeViolent?.toDouble()
            Layer.CrimeProperty -> crimeProperty?.toDouble()
            Layer.Elementary, Layer.MiddleSchool, Layer.HighSchool, Layer.None -> return null
        } ?: return null

        val stats = stats ?: return null
        val item = stats.findStat(layer) ?: return null
        val buckets = item.buckets ?: return null

        // The first matching bucket wins, so overlapping buckets resolve to the lower index.
        buckets.forEachIndexed { index, bucket ->
            if (bucket.contains(value)) {
                return index
            }
        }

        return null
    }
}
