package app.deepdive

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class ThisHomeData(
        val address1: String,
        val address2: String,
        val beds: Int?,
        val baths: Float?,
        val sqft: Int?,
        val daysOnMarket: Date?
) : Parcelable
