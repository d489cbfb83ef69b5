/*
 * A Parcelable record of a home's two address lines, its optional beds, baths and square footage,
 * and an optional date. Android components can pass it through a Bundle or Intent. The writer and
 * the reading constructor must use the same field order: two strings, then beds, baths, sqft, then
 * the date as a millisecond Long.
 */
package app.deepdive

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ThisHomeData(
        val address1: String,
        val address2: String,
        val beds: Int?,
        val baths: Float?,
        val sqft: Int?,
        val daysOnMarket: Date?
) : Parcelable {

    /**
     * Each readValue returns null if null was written, so a missing beds count comes back as null,
     * not 0. A null address string would fail the !! check.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Float::class.java.classLoader) as Float?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { Date(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeValue(beds)
        parcel.writeValue(baths)
        parcel.writeValue(sqft)
        // The Date is stored as a Long. For example, a null date is written as null, read back as
        // a null Long, and so stays a null Date.
        parcel.writeValue(daysOnMarket?.time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it looks for when it
     * rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ThisHomeData> {
        override fun createFromParcel(parcel: Parcel): ThisHomeData {
            return ThisHomeData(parcel)
        }

        override fun newArray(size: Int): Array<ThisHomeData?> {
            return arrayOfNulls(size)
        }
    }
}
