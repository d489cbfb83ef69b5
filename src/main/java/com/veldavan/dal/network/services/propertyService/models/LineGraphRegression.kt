/*
 * Parcelable contract for line-graph data: area median, optional display name, and regression.
 */
package com.veldavan.dal.network.services.propertyService.models

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
interface LineGraphRegression: Parcelable {
    val areaMedian: Int
    val displayName: String?
    val regression: LineRegression
}
