package app.market.snapshot.error

import app.adapter.ListItem
import lib.base.BaseListItem

class MarketSnapshotErrorViewModel : BaseListItem(), ListItem {
    override fun areItemsTheSame(item: ListItem) = item is MarketSnapshotErrorViewModel

    override fun areContentsTheSame(item: ListItem) = true
}
