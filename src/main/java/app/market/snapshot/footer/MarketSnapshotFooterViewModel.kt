package app.market.snapshot.footer

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import lib.base.BaseListItem
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class MarketSnapshotFooterViewModel : BaseListItem(), ListItem, KoinComponent {

    val analyticsUtility: AnalyticsUtility by inject()

    override fun areItemsTheSame(item: ListItem) = item is MarketSnapshotFooterViewModel

    override fun areContentsTheSame(item: ListItem) = true
}
