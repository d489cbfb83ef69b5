package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class TileScale(
  @JsonProperty("property_stats") val propertyStats: Map<String, StatsItem>
) {
  fun findStat(layer: Layer): StatsItem? {
    return when(layer) {
      Layer.OneYearForecast -> oneYearForecast
      Layer.AveragePriceSqFt -> averagePriceSqFt
      Layer.AveragePrice -> averagePrice
      Layer.AllCrime -> allCrimeCounty
      Layer.ViolentCrime -> violentCrimeCounty
      Layer.PropertyCrime -> propertyCrimeCounty
      Layer.None, Layer.Schools, Layer.MlsCoverage, Layer.Zoning -> null
    }
  }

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
