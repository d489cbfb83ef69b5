package app.avm.piechartdeepdive

import app.deepdive.DeepDiveModel
import app.deepdive.ThisHomeData
import com.veldavan.dal.network.services.propertyService.models.AvmFactor
import com.veldavan.dal.network.services.propertyService.models.PieGraphRegression
import kotlinx.android.parcel.Parcelize

@Parcelize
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

    companion object Factory {
        fun createBasement(basementRegression :PieGraphRegression, basementFactor : AvmFactor.BasementAvmFactor, thisHomeData: ThisHomeData) : PieChartDeepDiveModel {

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
