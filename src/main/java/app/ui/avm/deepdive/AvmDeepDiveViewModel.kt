package app.ui.avm.deepdive

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class AvmDeepDiveViewModel(val addressId: Long) : r0.k.a(), ListItem, KoinComponent {
    val analyticsUtility: AnalyticsUtility by inject()

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
