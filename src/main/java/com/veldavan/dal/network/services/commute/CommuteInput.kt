/*
 * Holds the start and end coordinates that CommuteLookup sends as the query variable.
 */
package com.veldavan.dal.network.services.commute

import androidx.annotation.Keep

@Keep
data class CommuteInput(val fromLatitude: Double, val fromLongitude: Double, val toLatitude: Double, val toLongitude: Double)
