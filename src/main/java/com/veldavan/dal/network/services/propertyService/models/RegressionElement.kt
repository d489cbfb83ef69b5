/*
 * Represents an x,y point, both zero by default, that can be read from JSON and passed between
 * Android components as a Parcelable.
 */
package com.veldavan.dal.network.services.propertyService.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class RegressionElement(@JsonProperty @QLProperty val x: Float = 0f, @JsonProperty @QLProperty val y: Float = 0f) : QLModel, Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes x before y, and createFromParcel reads them back in that order, so the two must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(x)
        dest.writeFloat(y)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegressionElement> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RegressionElement> {
        override fun createFromParcel(source: Parcel): RegressionElement {
            return RegressionElement(source.readFloat(), source.readFloat())
        }

        override fun newArray(size: Int): Array<RegressionElement?> {
            return arrayOfNulls(size)
        }
    }
}
