/*
 * Holds summary statistics read from JSON and turns the bin boundaries into bucket ranges when the
 * object is built.
 */
package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class StatsItem(
  @JsonProperty val count: Int,
  @JsonProperty val max: Double,
  @JsonProperty val min: Double,
  @JsonProperty val mean: Double,
  @JsonProperty val bins: List<Double>
) {
  // Each pair of consecutive bin boundaries forms one bucket range.
  val buckets: List<ClosedRange<Double>> = ArrayList<ClosedRange<Double>>().also {
    for (i in bins.indices) {
      // With n boundaries this yields n-1 buckets. For example, bins [0, 10, 20] give 0..10 and
      // 10..20, and fewer than two bins give an empty list.
      if ((i + 1) <= bins.size - 1) {
        it.add(bins[i]..bins[i+1])
      }
    }
  }
}
