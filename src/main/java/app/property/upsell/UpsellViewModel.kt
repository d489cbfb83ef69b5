package app.property.upsell

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * ViewModel that represents the homeowner upsell.
 * The item has an ID so that a list can hold multiple upsells.
 */
class UpsellViewModel(
    private val selectionId: Int = 1,
    val onSelect: () -> Unit
) : BaseObservable(), ListItem, KoinComponent {
    val analyticsUtility by inject<AnalyticsUtility>()

    override fun areItemsTheSame(item: ListItem): Boolean {
        // Rows match by selectionId only. With the default id of 1, any two upsells count as the
        // same item.
        return item is UpsellViewModel && item.selectionId == selectionId
    }

    /**
     * Contents always count as equal, so a new onSelect alone never triggers a rebind.
     */
    override fun areContentsTheSame(item: ListItem) = true
}
