/*
 * Holds the data for one pie chart deep dive and passes it between components as a Parcelable. The
 * Parcel constructor must read the fields in exactly the order and encoding that writeToParcel
 * uses, so any new field has to be added to both at the same position. CREATOR rebuilds instances
 * from a parcel. createBasement and createPool build the model from an AVM factor with fixed
 * labels, and take the icon and this-home flags from the factor's thisProperty.
 */
package app.avm.piechartdeepdive

import android.os.Parcel
import android.os.Parcelable
import app.deepdive.DeepDiveModel
import app.deepdive.ThisHomeData
import com.veldavan.dal.network.services.propertyService.models.AvmFactor
import com.veldavan.dal.network.services.propertyService.models.PieGraphRegression

// Written by hand: no @Parcelize compiler plugin in this build
data class PieChartDeepDiveModel(
    val pieGraphRegression : PieGraphRegression,
    override var headerText: String?,
    override var valueAdjustment: Int = 0,
    val showBackgroundIcon: Boolean,
    val showForegroundIcon: Boolean,
    val backgroundDetailText: String,
    val foregroundDetailText: String,
    val thisHome: Boolean,
    val typicalDialogText: String,
    val thisHomeData: ThisHomeData,
    val tabName: String) : DeepDiveModel(headerText, valueAdjustment) {

    /**
     * The !! assertions throw if a non-null field comes back null; only headerText may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<PieGraphRegression>(PieChartDeepDiveModel::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readParcelable<ThisHomeData>(PieChartDeepDiveModel::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pieGraphRegression, flags)
        parcel.writeString(headerText)
        parcel.writeInt(valueAdjustment)
        // Booleans are stored as 1 or 0 and read back by comparing with 0.
        parcel.writeInt(if (showBackgroundIcon) 1 else 0)
        parcel.writeInt(if (showForegroundIcon) 1 else 0)
        parcel.writeString(backgroundDetailText)
        parcel.writeString(foregroundDetailText)
        parcel.writeInt(if (thisHome) 1 else 0)
        parcel.writeString(typicalDialogText)
        parcel.writeParcelable(thisHomeData, flags)
        parcel.writeString(tabName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object Factory {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PieChartDeepDiveModel> {
            override fun createFromParcel(parcel: Parcel): PieChartDeepDiveModel = PieChartDeepDiveModel(parcel)

            override fun newArray(size: Int): Array<PieChartDeepDiveModel?> = arrayOfNulls(size)
        }

        fun createBasement(basementRegression :PieGraphRegression, basementFactor : AvmFactor.BasementAvmFactor, thisHomeData: ThisHomeData) : PieChartDeepDiveModel {

            // A null thisProperty counts as false, so the background icon shows, and the
            // foreground icon and thisHome are off.
            val thisProperty = basementFactor.thisProperty == true

            return PieChartDeepDiveModel(
                basementRegression,
                basementFactor.comparisonDescription,
                basementFactor.value ?: 0,
                !thisProperty,
                thisProperty,
                "no basement",
                "have basement",
                thisProperty,
                "No basement",
                thisHomeData,
                "Basement"
            )
        }

        fun createPool(poolRegression :PieGraphRegression, poolFactor : AvmFactor.PoolAvmFactor, thisHomeData: ThisHomeData) : PieChartDeepDiveModel {

            // Same mapping as createBasement, with pool labels and the tab name "Pools".
            val thisProperty = poolFactor.thisProperty == true

            return PieChartDeepDiveModel(
                poolRegression,
                poolFactor.comparisonDescription,
                poolFactor.value ?: 0,
                !thisProperty,
                thisProperty,
                "no pool",
                "have pool",
                thisProperty,
                "No pool",
                thisHomeData,
                "Pools"
            )
        }
    }
}
