/*
 * A list row model that wraps one business's details together with its list position, and pulls
 * the analytics helper and resources from Koin for the row view to use.
 */
package activities.detail

import org.koin.core.KoinComponent
import androidx.databinding.BaseObservable
import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import com.veldavan.dal.network.services.business.BusinessDetails
import org.koin.core.inject

class BusinessItemViewModel(
    val model: BusinessDetails,
    val position: Int
) : BaseObservable(), ListItem, KoinComponent {

    val analyticsUtility: AnalyticsUtility by inject()
    val resources: Resources by inject()

    /**
     * Rows have the same contents when both hold details with the same id. Any other ListItem type
     * never matches.
     */
    override fun areContentsTheSame(item: ListItem): Boolean {
        return if (item is BusinessItemViewModel) {
            item.model.id == model.id
        } else false
    }

    /**
     * Here a row's identity is its position alone.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return if (item is BusinessItemViewModel) {
            item.position == position
        } else false
    }
}
