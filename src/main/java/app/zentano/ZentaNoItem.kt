/*
 * List item that carries a Property, the callback run when its card is clicked, and a grid span
 * size that defaults to 1.
 */
package app.zentano

import app.adapter.ListItem
import app.homeowner.dashboard.HomeownerSelectionModel
import com.veldavan.dal.network.services.propertyService.models.Property
import androidx.databinding.BaseObservable

class ZentaNoItem(val property: Property,
                         val selectionCallback: (HomeownerSelectionModel) -> Unit,
                         val spanSize: Int = 1)
    : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        // Property is ignored and only span size is compared: items with spans 1 and 2 differ,
        // while two different properties with span 1 match.
        return item is ZentaNoItem && item.spanSize == this.spanSize
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
