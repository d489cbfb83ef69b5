package app.homeowner.equity.card

import app.adapter.ListItem
import app.equity.home.EquityItem
import app.homeowner.dashboard.HomeownerSelectionModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.analytics.AnalyticsUtility
import homeowner.property.PropertySelectionViewModel

class EquityCardViewModel(
    val model: HomeOwnerPropertyModel,
    val selectionCallback: (HomeownerSelectionModel) -> Unit,
    verifySelectionCallback: () -> Unit,
    val sortOrder: Int = 1
) : r0.k.a(), ListItem, v.a.f.a {

    // resolved lazily through getKoin()
    val analyticsUtility by lazy {
        getKoin().a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility
    }
    val equityModel = EquityItem(model)

    val cardController = PropertySelectionViewModel(model) {
        analyticsUtility.logEvent(
            EventName.ClickOwnerVerifyEquity,
            EventCategory.Homeowner
        )

        verifySelectionCallback()
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        item as EquityCardViewModel
        return item.model.property.address.id == model.property.address.id
                && item.equityModel.isLoanDataComplete() == equityModel.isLoanDataComplete()
                && item.equityModel.describeEquity() == equityModel.describeEquity()
                && item.equityModel.currentEquityText() == equityModel.currentEquityText()
                && item.model.homeData?.verified == model.homeData?.verified

    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is EquityCardViewModel
                && item.sortOrder == sortOrder
    }
}
