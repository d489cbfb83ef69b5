/*
 * Holds a map area's north-east and south-west corners; centerCoordinate averages them into a
 * latitude-longitude pair.
 */
package com.veldavan.dal.common

import androidx.annotation.Keep

@Keep
data class BoundingBox(var neLat: Double, var neLong: Double, var swLat: Double, var swLong: Double) {
    val centerCoordinate: Pair<Double, Double>
        get() = doubleArrayOf(swLat, neLat).average() to doubleArrayOf(swLong, neLong).average()
}
