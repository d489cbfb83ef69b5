/*
 * A list item that holds a property and the callback to run when its card is tapped, with the
 * hooks a list diff uses.
 */
package app.homeowner.reduceinterest

import app.adapter.ListItem
import app.homeowner.dashboard.HomeownerSelectionModel
import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.propertyService.models.Property

class ReduceInterestViewModel(val property: Property,
                              val selectionCallback: (HomeownerSelectionModel) -> Unit,
                              val viewType: Int = 1) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        // Identity rests on viewType alone, so two items for different properties with the same
        // viewType count as the same row.
        return item is ReduceInterestViewModel && item.viewType == viewType
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // A new callback instance makes the contents differ even when the property is equal.
        return item is ReduceInterestViewModel && item.property == property &&
                item.selectionCallback == selectionCallback
    }
}
