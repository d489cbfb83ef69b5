/*
 * A list item for a refinance card. It builds a payment estimate and a property selection model
 * from the same HomeOwnerPropertyModel, and the selection model is given a verify handler. The
 * view reads these to draw the card and to decide whether a tap is handled. The diff methods
 * compare the address id, both estimate texts and the verified flag.
 */
package app.homeowner.refinance

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.homeowner.dashboard.HomeownerSelectionModel
import mortgage.estimate.MortgagePaymentEstimate
import homeowner.property.PropertySelectionViewModel
import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class RefinanceEquityItem(val model: HomeOwnerPropertyModel,
                          val selectionCallback: (HomeownerSelectionModel) -> Unit,
                          verifySelectionCallback: () -> Unit,
                          val viewType: Int = 1): BaseObservable(), ListItem, KoinComponent
{

    // Resolved lazily through Koin. VerifyRefiClickHandler and the card view read it only when a
    // tap occurs.
    val analyticsUtility: AnalyticsUtility by inject()
    val detailItem = MortgagePaymentEstimate(model)
    // Passing this gives the handler access to analyticsUtility for logging before it runs
    // verifySelectionCallback.
    val paymentInfo = PropertySelectionViewModel(model, VerifyRefiClickHandler(this, verifySelectionCallback))

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is RefinanceEquityItem && item.viewType == viewType
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // The unchecked cast throws ClassCastException if the item is another ListItem type. A
        // diff normally calls this only after areItemsTheSame has returned true.
        item as RefinanceEquityItem
        return item.model.property.address.id == model.property.address.id &&
                item.detailItem.getEstimateLabel() == detailItem.getEstimateLabel() &&
                item.detailItem.getMonthlyPaymentText() == detailItem.getMonthlyPaymentText() &&
                item.model.homeData?.verified == model.homeData?.verified
    }
}
