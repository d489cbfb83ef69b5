/*
 * Immutable list item for one snapshot row, holding a label, a value and an optional popup message
 * and tap callback.
 */
package app.market.snapshot.data

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class MarketSnapshotDataViewModel(val description: String, val value: String, val rank: Int = -1,
                                  val span: Int = 0, val message: String? = null,
                                  val onClick: (() -> Unit)? = null) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem) = item == this

    /**
     * Contents always report equal.
     */
    override fun areContentsTheSame(item: ListItem) = true
}
