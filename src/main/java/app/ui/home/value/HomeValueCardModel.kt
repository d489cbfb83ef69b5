package app.ui.home.value

import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.dashboard.property.HomeOwnerPropertyItem
import app.homeowner.dashboard.HomeownerSelectionModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import v.a.f.inject

class HomeValueCardModel(
    val homeOwnerPropertyModel: HomeOwnerPropertyModel,
    val selectionCallback: (HomeownerSelectionModel) -> Unit,
    verifySelectionCallback: () -> Unit,
    val selectionIndex: Int = 0
) : r0.k.a(), ListItem, v.a.f.a {

    private val resources by inject<Resources>()
    val analyticsUtility by inject<AnalyticsUtility>()

    val propertyAdapter = HomeOwnerPropertyItem(homeOwnerPropertyModel.getProperty())

    override fun areItemsTheSame(item: ListItem): Boolean = item is HomeValueCardModel && item.selectionIndex == selectionIndex

    override fun areContentsTheSame(item: ListItem): Boolean {
        val other = item as HomeValueCardModel
        return other.homeOwnerPropertyModel.getProperty().address.id == homeOwnerPropertyModel.getProperty().address.id
                && other.homeOwnerPropertyModel.getHomeData()?.verified == homeOwnerPropertyModel.getHomeData()?.verified
    }
}
