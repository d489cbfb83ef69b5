/*
 * Holds a title, a description and a DataItemType (DISPLAY by default), and flattens them into an
 * Android Parcel and rebuilds them through CREATOR, sending the type as its enum name.
 */
package app.propertydetails

import android.os.Parcel
import android.os.Parcelable

data class DataItem(val titleText: String, val descriptionText: String, val dataItemType: DataItemType = DataItemType.DISPLAY): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(descriptionText)
        // The type is stored by name so createFromParcel can restore it with enumValueOf; these
        // three writes must stay in the same order as the three reads.
        parcel.writeString(dataItemType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            val titleText = parcel.readString()
            val descriptionText = parcel.readString()
            val dataItemType = enumValueOf<DataItemType>(parcel.readString())
            return DataItem(titleText, descriptionText, dataItemType)
        }

        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
