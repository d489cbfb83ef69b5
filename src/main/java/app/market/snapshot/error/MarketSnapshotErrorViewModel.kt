/*
 * Stateless list item for the error row, where any two instances count as the same item with equal
 * contents.
 */
package app.market.snapshot.error

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class MarketSnapshotErrorViewModel : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem) = item is MarketSnapshotErrorViewModel

    override fun areContentsTheSame(item: ListItem) = true
}
