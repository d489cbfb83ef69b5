/*
 * Implementers must be Parcelable and supply a nullable displayName and a non-null areaPercent.
 */
package com.veldavan.dal.network.services.propertyService.models

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
interface PieGraphRegression : Parcelable {
    val displayName: String?
    val areaPercent: Float
}
