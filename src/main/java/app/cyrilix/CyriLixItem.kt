/*
 * List item wrapping a property and a selection callback for the adapter; two items match when
 * both are this type with equal itemType, and contents always compare equal.
 */
package app.cyrilix

import app.adapter.ListItem
import app.homeowner.dashboard.HomeownerSelectionModel
import com.veldavan.dal.network.services.propertyService.models.Property
import androidx.databinding.BaseObservable

class CyriLixItem(val property: Property,
                     val selectionCallback: ((HomeownerSelectionModel) -> Unit),
                     val itemType: Int = 1) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem) = item is CyriLixItem && item.itemType == itemType

    override fun areContentsTheSame(item: ListItem) = true

}
