/*
 * Holds one property's data for the improve-value card: a range from the current estimate to the
 * potential value, a PropertySelectionViewModel for verification, and callbacks for opening
 * details and verifying. The list diff treats items with the same viewType as one row and redraws
 * it only when the address id or verified flag changes.
 */
package app.improve.value

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.home.improvement.value.HomeValueModel
import app.homeowner.dashboard.HomeownerSelectionModel
import homeowner.property.PropertySelectionViewModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class ImproveHomeValueViewModel(
    val homeOwnerPropertyModel: HomeOwnerPropertyModel,
    val selectionCallback: (HomeownerSelectionModel) -> Unit,
    verifySelectionCallback: () -> Unit,
    val viewType: Int = 1
): BaseObservable(), ListItem, KoinComponent {
    var valueRange: HomeValueModel? = null
    /**
     * Injected lazily by Koin, so it is resolved on first use, such as a click or a verify.
     */
    val analyticsUtility: AnalyticsUtility by inject()
    val valueCalculator = PropertySelectionViewModel(homeOwnerPropertyModel) {
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerVerifyImprovement,
            AnalyticsTracker.EventCategory.Homeowner)
        verifySelectionCallback.invoke()
    }
    init {
        // valueRange stays null unless both the estimate mean and con5 are present.
        homeOwnerPropertyModel.property.avm?.priceMean?.let { currentValue ->
            homeOwnerPropertyModel.property.condition?.con5?.let { potentialValue ->
                valueRange = HomeValueModel(currentValue, potentialValue)
            }
        }
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is ImproveHomeValueViewModel
                && item.viewType == this.viewType
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        item as ImproveHomeValueViewModel
        return item.homeOwnerPropertyModel.property.address.id == this.homeOwnerPropertyModel.property.address.id
                && item.homeOwnerPropertyModel.homeData?.verified == this.homeOwnerPropertyModel.homeData?.verified
    }

    fun hasValueChange(): Boolean {
        val floor = valueRange?.currentValue ?: return false
        val ceiling = valueRange?.potentialValue ?: return false
        // For example, a range of 300000 to 300000 gives false, as does a missing range, so the
        // card won't open details.
        return floor != ceiling
    }
}
