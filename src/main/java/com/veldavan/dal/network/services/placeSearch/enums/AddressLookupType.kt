/*
 * Names the address lookup modes that PlaceSearch sends as its addressLookupType variable.
 */
package com.veldavan.dal.network.services.placeSearch.enums

import androidx.annotation.Keep

@Keep
enum class AddressLookupType {
  /** 0 */
  LOOKUP,

  /** 1 */
  BUILDING_LOOKUP
}
