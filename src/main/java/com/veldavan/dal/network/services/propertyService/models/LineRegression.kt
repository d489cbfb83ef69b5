/*
 * Holds an optional list of RegressionElement values for JSON and QL mapping and makes it
 * Parcelable. writeToParcel writes a presence flag, then the size and each element, and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together
 * or later reads shift.
 */
package com.veldavan.dal.network.services.propertyService.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class LineRegression(
        @JsonProperty @QLProperty val line: List<RegressionElement>? = null): Parcelable, QLModel {
    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 1 marks a present list followed by its size and elements, 0 a null list
        parcel.writeInt(if(line != null) 1 else {0})
        if (line != null) {
            parcel.writeInt(line.size)
            for (v in line) {
                v.writeToParcel(parcel, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LineRegression> {
        override fun createFromParcel(parcel: Parcel): LineRegression {
            val hasLine = parcel.readInt()
            val line = when(hasLine) {
                // Any nonzero flag counts as present, so a two-element list written as 1, 2, e1,
                // e2 rebuilds a two-element list.
                0 -> null
                else -> {
                    val listSize = parcel.readInt()
                    var ar = ArrayList<RegressionElement>(listSize)
                    for (i in 0 until listSize) ar.add(RegressionElement.CREATOR.createFromParcel(parcel))
                    ar
                }
            }
            return LineRegression(line = line)
        }

        override fun newArray(size: Int): Array<LineRegression?> {
            return arrayOfNulls(size)
        }
    }
}
