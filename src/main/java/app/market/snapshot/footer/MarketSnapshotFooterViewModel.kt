/*
 * Footer list item that gets its analytics utility from Koin, where all instances count as the
 * same item with equal contents.
 */
package app.market.snapshot.footer

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent
import org.koin.core.inject

class MarketSnapshotFooterViewModel : BaseObservable(), ListItem, KoinComponent {

    /**
     * inject() resolves this lazily, on first access.
     */
    val analyticsUtility: AnalyticsUtility by inject()

    override fun areItemsTheSame(item: ListItem) = item is MarketSnapshotFooterViewModel

    override fun areContentsTheSame(item: ListItem) = true
}
