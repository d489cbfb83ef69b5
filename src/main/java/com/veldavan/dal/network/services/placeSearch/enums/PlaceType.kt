/*
 * Names the place kinds, cities or regions, that PlaceSearch sends as its placeType variable.
 */
package com.veldavan.dal.network.services.placeSearch.enums

import androidx.annotation.Keep

@Keep
enum class PlaceType {
  /** 0 */
  CITIES,

  /** 1 */
  REGIONS
}
