/*
 * Carries everything a line-chart deep-dive screen needs as one Parcelable value: the regression,
 * the point for this home, the area median, axis labels and tick steps, and dialog and tab text.
 * The companion's create*Model factories build it from a LineGraphRegression plus the matching
 * AvmFactor, mapping null factor numbers to 0. Parcel writing and reading are paired by position,
 * so the secondary constructor must read fields in exactly the order writeToParcel writes them.
 */
package app.linechart

import android.os.Parcel
import android.os.Parcelable
import app.deepdive.DeepDiveModel
import app.deepdive.ThisHomeData
import com.veldavan.dal.network.services.propertyService.models.AvmFactor
import com.veldavan.dal.network.services.propertyService.models.LineGraphRegression
import com.veldavan.dal.network.services.propertyService.models.RegressionElement

/**
 * xIncrement and yIncrement default to 1.0, but every factory here sets them explicitly, with
 * yIncrement always 1000.0.
 */
data class LineChartDeepDiveModel(
    val lineGraphRegression: LineGraphRegression,
    override val headerText: String?,
    override val valueAdjustment: Int = 0,
    val thisHomePoint: RegressionElement,
    val median: Float,
    val xAxisTitle: String,
    val xIncrement: Double = 1.0,
    val yIncrement: Double = 1.0,
    val typicalDialogText: String,
    val thisHomeData: ThisHomeData,
    val tabName: String
) : DeepDiveModel(headerText, valueAdjustment), Parcelable {

    /**
     * Recomputed on every read; when the regression has no line, callers get an empty list rather
     * than null.
     */
    val regressionLine : List<RegressionElement>
        get() {
        return lineGraphRegression.regression.line ?: emptyList()
    }

    /**
     * Each read mirrors one write in writeToParcel, in the same order; a `!!` read throws if the
     * parcel holds null there, while headerText is allowed to be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LineChartDeepDiveModel::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(LineChartDeepDiveModel::class.java.classLoader)!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        ThisHomeData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    /**
     * Field order here defines the parcel layout and must stay in step with the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(lineGraphRegression, flags)
        parcel.writeString(headerText)
        parcel.writeInt(valueAdjustment)
        parcel.writeParcelable(thisHomePoint, flags)
        parcel.writeFloat(median)
        parcel.writeString(xAxisTitle)
        parcel.writeDouble(xIncrement)
        parcel.writeDouble(yIncrement)
        parcel.writeString(typicalDialogText)
        // Written without a class marker and with flags 0, so the reader calls
        // ThisHomeData.CREATOR directly instead of readParcelable.
        thisHomeData.writeToParcel(parcel, 0)
        parcel.writeString(tabName)
    }

    /**
     * 0 because none of the written fields carries file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it; it also hosts the per-factor
     * factory methods.
     */
    companion object CREATOR : Parcelable.Creator<LineChartDeepDiveModel> {

        /**
         * The point for this home uses the factor's thisProperty as x and its dollar value as y,
         * each 0 when null; for example, thisProperty 30 and value -2500 give (30f, -2500f) and a
         * valueAdjustment of -2500.
         */
        fun createAgeModel(ageRegression: LineGraphRegression, ageAvmFactor: AvmFactor.AgeAvmFactor, thisHomeData: ThisHomeData): LineChartDeepDiveModel {
            val thisHomePoint = RegressionElement(
                x = ageAvmFactor.thisProperty?.toFloat() ?: 0f,
                y = ageAvmFactor.value?.toFloat() ?: 0f
            )

            return LineChartDeepDiveModel(
                lineGraphRegression = ageRegression,
                headerText = ageAvmFactor.comparisonDescription,
                valueAdjustment = ageAvmFactor.value ?: 0,
                thisHomePoint = thisHomePoint,
                median = ageRegression.areaMedian.toFloat(),
                xAxisTitle = "Years",
                xIncrement = 5.0,
                yIncrement = 1000.0,
                typicalDialogText = "${ageAvmFactor.areaMedian ?: 0} years",
                thisHomeData = thisHomeData,
                tabName = "Age"
            )
        }

        /**
         * Same mapping as the age model, with 1-unit x ticks; for example, a factor areaMedian of
         * 2 yields "2 bathrooms".
         */
        fun createBathroomsModel(bathsRegression: LineGraphRegression, bathsFactor: AvmFactor.BathroomsAvmFactor, thisHomeData: ThisHomeData): LineChartDeepDiveModel {
            return LineChartDeepDiveModel(
                lineGraphRegression = bathsRegression,
                headerText = bathsFactor.comparisonDescription,
                valueAdjustment = bathsFactor.value ?: 0,
                thisHomePoint = RegressionElement(
                    x = bathsFactor.thisProperty?.toFloat() ?: 0f,
                    y = bathsFactor.value?.toFloat() ?: 0f
                ),
                median = bathsRegression.areaMedian.toFloat(),
                xAxisTitle = "Baths",
                xIncrement = 1.0,
                yIncrement = 1000.0,
                typicalDialogText = "${bathsFactor.areaMedian ?: 0} bathrooms",
                thisHomeData = thisHomeData,
                tabName = "Baths"
            )
        }

        /**
         * Same mapping as the bathrooms model, with bedroom labels and a "Beds" tab.
         */
        fun createBedroomsModel(bedroomsRegression: LineGraphRegression, bedroomsFactor: AvmFactor.BedroomsAvmFactor, thisHomeData: ThisHomeData): LineChartDeepDiveModel {
            return LineChartDeepDiveModel(
                lineGraphRegression = bedroomsRegression,
                headerText = bedroomsFactor.comparisonDescription,
                valueAdjustment = bedroomsFactor.value ?: 0,
                thisHomePoint = RegressionElement(
                    x = bedroomsFactor.thisProperty?.toFloat() ?: 0f,
                    y = bedroomsFactor.value?.toFloat() ?: 0f
                ),
                median = bedroomsRegression.areaMedian.toFloat(),
                xAxisTitle = "Beds",
                xIncrement = 1.0,
                yIncrement = 1000.0,
                typicalDialogText = "${bedroomsFactor.areaMedian ?: 0} bedrooms",
                thisHomeData = thisHomeData,
                tabName = "Beds"
            )
        }

        /**
         * Uses 50-unit x ticks; it shares the "Sq. Ft." labels with the lot-size model, so only
         * tabName ("Home") tells the two apart.
         */
        fun createLivingAreaModel(livingAreaRegression: LineGraphRegression, livingAreaFactor: AvmFactor.LivingAreaAvmFactor, thisHomeData: ThisHomeData): LineChartDeepDiveModel {
            return LineChartDeepDiveModel(
                lineGraphRegression = livingAreaRegression,
                headerText = livingAreaFactor.comparisonDescription,
                valueAdjustment = livingAreaFactor.value ?: 0,
                thisHomePoint = RegressionElement(
                    x = livingAreaFactor.thisProperty?.toFloat() ?: 0f,
                    y = livingAreaFactor.value?.toFloat() ?: 0f
                ),
                median = livingAreaRegression.areaMedian.toFloat(),
                xAxisTitle = "Sq. Ft.",
                xIncrement = 50.0,
                yIncrement = 1000.0,
                typicalDialogText = "${livingAreaFactor.areaMedian ?: 0} Sq. Ft.",
                thisHomeData = thisHomeData,
                tabName = "Home"
            )
        }

        /**
         * Identical to the living-area mapping except for the "Lot Size" tab name.
         */
        fun createLotSizeModel(lotSizeRegression: LineGraphRegression, lotSizeFactor: AvmFactor.LotSizeAvmFactor, thisHomeData: ThisHomeData): LineChartDeepDiveModel {
            return LineChartDeepDiveModel(
                lineGraphRegression = lotSizeRegression,
                headerText = lotSizeFactor.comparisonDescription,
                valueAdjustment = lotSizeFactor.value ?: 0,
                thisHomePoint = RegressionElement(
                    x = lotSizeFactor.thisProperty?.toFloat() ?: 0f,
                    y = lotSizeFactor.value?.toFloat() ?: 0f
                ),
                median = lotSizeRegression.areaMedian.toFloat(),
                xAxisTitle = "Sq. Ft.",
                xIncrement = 50.0,
                yIncrement = 1000.0,
                typicalDialogText = "${lotSizeFactor.areaMedian ?: 0} Sq. Ft.",
                thisHomeData = thisHomeData,
                tabName = "Lot Size"
            )
        }

        /**
         * Delegates to the Parcel constructor, so the read order lives in one place.
         */
        override fun createFromParcel(parcel: Parcel): LineChartDeepDiveModel {
            return LineChartDeepDiveModel(parcel)
        }

        /**
         * Returns an array of nulls, as the Parcelable.Creator contract expects, for the framework
         * to fill.
         */
        override fun newArray(size: Int): Array<LineChartDeepDiveModel?> {
            return arrayOfNulls(size)
        }
    }
}
