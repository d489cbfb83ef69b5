/*
 * Backs one equity card in a list, wrapping a property model in an `EquityItem` for display and a
 * `PropertySelectionViewModel` whose action logs a verify-equity click and then runs
 * `verifySelectionCallback`. The two list-diff callbacks decide identity by `sortOrder` alone, and
 * sameness of content by address id, loan completeness, the two equity strings and the verified
 * flag.
 */
package app.homeowner.equity.card

import app.adapter.ListItem
import app.equity.home.EquityItem
import app.homeowner.dashboard.HomeownerSelectionModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.analytics.AnalyticsUtility
import homeowner.property.PropertySelectionViewModel
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent

class EquityCardViewModel(
    val model: HomeOwnerPropertyModel,
    val selectionCallback: (HomeownerSelectionModel) -> Unit,
    verifySelectionCallback: () -> Unit,
    val sortOrder: Int = 1
) : BaseObservable(), ListItem, KoinComponent {

    // resolved lazily through getKoin()
    val analyticsUtility by lazy {
        getKoin().get<AnalyticsUtility>()
    }
    val equityModel = EquityItem(model)

    /**
     * The trailing lambda is the controller's action; `analyticsUtility` is first resolved from
     * Koin when this runs, if not earlier.
     */
    val cardController = PropertySelectionViewModel(model) {
        analyticsUtility.logEvent(
            EventName.ClickOwnerVerifyEquity,
            EventCategory.Homeowner
        )

        verifySelectionCallback()
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // Assumes the other item is also an `EquityCardViewModel`; any other `ListItem` makes this
        // cast throw.
        item as EquityCardViewModel
        return item.model.property.address.id == model.property.address.id
                && item.equityModel.isLoanDataComplete() == equityModel.isLoanDataComplete()
                && item.equityModel.describeEquity() == equityModel.describeEquity()
                && item.equityModel.currentEquityText() == equityModel.currentEquityText()
                && item.model.homeData?.verified == model.homeData?.verified

    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        // Identity rests on `sortOrder` only, so two cards that both keep the default of 1 count
        // as the same item even for different properties, and the content check then decides
        // whether to rebind.
        return item is EquityCardViewModel
                && item.sortOrder == sortOrder
    }
}
