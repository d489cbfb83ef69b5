/*
 * Carries a required place id and an optional session token; PlaceLookup copies both into its id
 * variable map.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep

@Keep
class PlaceIdInput(
    placeId: String,
    sessiontoken: String?
) {

  val placeId: String

  val sessiontoken: String?

  init {
    this.placeId = placeId
    this.sessiontoken = sessiontoken
  }
}
