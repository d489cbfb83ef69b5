/*
 * Observable listing record that travels in a Parcel: writeToParcel writes its fields and nested
 * DataItems in a fixed order, and CREATOR reads them back in exactly that order.
 */
package app.propertydetails

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import androidx.databinding.BaseObservable

class PropertyListing(val listingId: Long, val listingStatusName: String, val listingDate: Date? = null, val headline: String? = null, val subtitle: String? = null, val dataItems: List<DataItem> = listOf()): BaseObservable(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(listingId)
        parcel.writeString(listingStatusName)
        // The nullable date goes through Serializable, so a null date reads back as null.
        parcel.writeSerializable(listingDate)
        parcel.writeString(headline)
        parcel.writeString(subtitle)
        // The count precedes the items so the reader knows how many to rebuild; two items write 2,
        // then each item's title, description and type name.
        parcel.writeInt(dataItems.count())
        dataItems.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PropertyListing> {
        override fun createFromParcel(parcel: Parcel): PropertyListing {
            val listingId = parcel.readLong()
            val listingStatusName = parcel.readString()
            val listingDate = parcel.readSerializable() as Date?
            val headline = parcel.readString()
            val subtitle = parcel.readString()
            val numDataItems = parcel.readInt()
            val dataItemList = mutableListOf<DataItem>()

            for (i in 0 until numDataItems) {
                // Each DataItem read consumes its three strings from the shared parcel position,
                // so the loop must run exactly the written count.
                dataItemList.add(DataItem.CREATOR.createFromParcel(parcel))
            }

            return PropertyListing(listingId, listingStatusName, listingDate, headline, subtitle, dataItemList)
        }

        override fun newArray(size: Int): Array<PropertyListing?> {
            return arrayOfNulls(size)
        }
    }
}
