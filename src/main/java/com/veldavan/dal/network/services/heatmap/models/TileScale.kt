/*
 * Wraps the per-property statistics map parsed from JSON and picks the entry behind a given
 * heat-map layer. findStat sends each layer to a private getter that looks up one fixed key. A
 * missing key gives null, the same result as the None and school layers.
 */
package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class TileScale(
  @JsonProperty("property_stats") val propertyStats: Map<String, StatsItem>
) {
  fun findStat(layer: Layer): StatsItem? {
    // This when has no else branch, so it must list every Layer value and a new layer needs a
    // branch here.
    return when(layer) {
      Layer.OneYearGrowthForecast -> oneYearForecast
      Layer.AvgPricePerSqft -> averagePriceSqFt
      Layer.AvgPrice -> averagePrice
      Layer.CrimeAll -> allCrimeCounty
      Layer.CrimeViolent -> violentCrimeCounty
      Layer.CrimeProperty -> propertyCrimeCounty
      Layer.None, Layer.Elementary, Layer.MiddleSchool, Layer.HighSchool -> null
    }
  }

  /**
   * Each getter reads the map again on every access instead of caching the result.
   */
  private val oneYearForecast: StatsItem?
    get() = propertyStats["price_pctchg_1_yr_fc"]

  private val averagePriceSqFt: StatsItem?
    get() = propertyStats["avg_price_per_sqft"]

  private val averagePrice: StatsItem?
    get() = propertyStats["avg_price"]

  private val allCrimeCounty: StatsItem?
    get() = propertyStats["all_crime_county_percentile"]

  private val violentCrimeCounty: StatsItem?
    get() = propertyStats["violent_crime_county_percentile"]

  private val propertyCrimeCounty: StatsItem?
    get() = propertyStats["property_crime_county_percentile"]
}
