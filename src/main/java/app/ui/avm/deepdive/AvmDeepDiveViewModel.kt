/*
 * Carries an address id and injected analytics for one list item; diffing matches an item only
 * when it equals this instance, and always reports its contents unchanged.
 */
package app.ui.avm.deepdive

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent
import org.koin.core.inject

class AvmDeepDiveViewModel(val addressId: Long) : BaseObservable(), ListItem, KoinComponent {
    val analyticsUtility: AnalyticsUtility by inject()

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
