/*
 * Formats a nullable integer property value for the header row and supplies the list identity and
 * content checks.
 */
package app.avm.valueheader

import android.content.res.Resources
import android.view.View
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.text.NumberFormat
import java.util.Locale

class ValueHeaderViewModel(
    val value: Int?,
    val addressId: Long,
    val detailId: Long = 1L,
    val detailSizeFunc: () -> Int
) : BaseObservable(), ListItem, KoinComponent {

    val analyticsUtility: AnalyticsUtility by inject()
    val resources: Resources by inject()

    /**
     * Only value is compared, so a change to addressId alone is not seen as a content change.
     */
    override fun areContentsTheSame(item: ListItem): Boolean {
        item as ValueHeaderViewModel
        return item.value == value
    }

    override fun areItemsTheSame(item: ListItem): Boolean =
        item is ValueHeaderViewModel && item.detailId == detailId

    /**
     * Visibility follows formattedValue: a null value yields "Unavailable", so the view is GONE.
     */
    val valueVisibility: Int
        get() = if ("Unavailable" != formattedValue) View.VISIBLE else View.GONE

    val formattedValue: String
        get() {
            value?.let {
                // For example, 350000 becomes "$350,000" with US digit grouping.
                return "$" + NumberFormat.getInstance(Locale.US).format(value)
            } ?: return "Unavailable"
        }

    // What formattedValue reads while there is no value
    val unavailableText: String
        get() = "Unavailable"
}
