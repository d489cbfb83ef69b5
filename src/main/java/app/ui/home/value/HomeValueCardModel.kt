/*
 * List item for a homeowner's home value card that carries the property model, the click callback
 * and a list position. It gets Resources and AnalyticsUtility from Koin.
 */
package app.ui.home.value

import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.marketsnapshot.HomeOwnerPropertyItem
import app.homeowner.dashboard.HomeownerSelectionModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import org.koin.core.inject
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent

class HomeValueCardModel(
    val homeOwnerPropertyModel: HomeOwnerPropertyModel,
    val selectionCallback: (HomeownerSelectionModel) -> Unit,
    verifySelectionCallback: () -> Unit,
    val selectionIndex: Int = 0
) : BaseObservable(), ListItem, KoinComponent {

    val resources by inject<Resources>()
    val analyticsUtility by inject<AnalyticsUtility>()

    /**
     * Built once from the property when the model is created; the card view binds it into its
     * comparison view.
     */
    val propertyAdapter = HomeOwnerPropertyItem(homeOwnerPropertyModel.property)

    /**
     * Identity is the list position, so a different property at index 0 still counts as the same
     * item.
     */
    override fun areItemsTheSame(item: ListItem): Boolean = item is HomeValueCardModel && item.selectionIndex == selectionIndex

    override fun areContentsTheSame(item: ListItem): Boolean {
        // The cast is unchecked. Contents match when the address id and the verified flag agree,
        // and two null homeData values count as equal.
        val other = item as HomeValueCardModel
        return other.homeOwnerPropertyModel.property.address.id == homeOwnerPropertyModel.property.address.id
                && other.homeOwnerPropertyModel.homeData?.verified == homeOwnerPropertyModel.homeData?.verified
    }
}
