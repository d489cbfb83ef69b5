package app.dashboard.headervalue

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Header of the home value detail list: the home's appreciation over the last year in percent,
 * or null when there is no data to compute it (the header then says so).
 */
class HomeValueViewModel(@JvmField val threshold: Float?) : BaseObservable(), ListItem, KoinComponent {

    @JvmField
    val resources: Lazy<Resources> = inject()

    override fun areItemsTheSame(item: ListItem): Boolean = item is HomeValueViewModel

    override fun areContentsTheSame(item: ListItem): Boolean =
        item is HomeValueViewModel && item.threshold == threshold
}
