/*
 * Models one coverage-area feature from a map tile. The geometry arrives through the constructor,
 * while the county id and coverage level are body properties set afterwards through the update
 * methods, so they are left out of data-class equality and copy.
 */
package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import com.veldavan.protobuf.Tile

@Keep
data class MlsCoverageArea(
  override val tileSize: Int,
  override val type: Tile.GeomType,
  override val commands: List<Int>
): TileContract {
  @Keep
  companion object {
    /**
     * Maps a raw numeric code to a level: 10, 20 and 30 give None, Partial and Full, and any other
     * value, including null, gives null.
     */
    fun coverageTypeForValue(typeValue: Int?): CoverageType? {
      return when(typeValue) {
        10 -> CoverageType.None
        20 -> CoverageType.Partial
        30 -> CoverageType.Full
        else -> null
      }
    }
  }

  fun updateCountyId(countyId: String?) {
    this.countyId = countyId
  }

  /**
   * An unknown or null code leaves the current level untouched, so a code of 25 keeps the default
   * Full.
   */
  fun updateCoverageType(typeValue: Int?) {
    coverageTypeForValue(typeValue)?.let {
      coverageType = it
    }
  }

  var countyId: String? = null
  private set

  var coverageType: CoverageType = CoverageType.Full
  private set

  @Keep
  enum class Keys(val key: String) {
    MlsCoverage("mls_coverage"),
    CountyId("county_id")
  }

  @Keep
  enum class CoverageType {
    None,
    Partial,
    Full
  }
}
