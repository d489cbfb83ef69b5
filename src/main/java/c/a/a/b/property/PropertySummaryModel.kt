/*
 * Turns a Property into display strings for one list row and decides how that row is compared when
 * the list is diffed: by id, then by remarks.
 */
package c.a.a.b.property

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import com.veldavan.dal.network.services.propertyService.models.Property

class PropertySummaryModel(property: Property, val id: Long = 1): BaseObservable(), ListItem {

    val publicRemarks = property.latestListing?.publicRemarks
    /**
     * A listing id of 123 becomes "MLS# 123". With no listing or no id, the value stays null.
     */
    val mlsListingId = property.latestListing?.listingID?.let { "MLS# $it" }
    val dataProvider = property.mls?.name?.let { "Data provided by $it" }

    /**
     * Items match by id alone, so two models left at the default id of 1 count as the same item.
     */
    override fun areItemsTheSame(item: ListItem) = when (item) {
        is PropertySummaryModel ->  {
            item.id == id
        }
        else -> false
    }
    /**
     * Only publicRemarks is compared, so a change to the MLS id or the provider alone is not
     * treated as new content.
     */
    override fun areContentsTheSame(item: ListItem): Boolean {
        return (item as PropertySummaryModel).publicRemarks == publicRemarks
    }
}
