/*
 * List row model for the nearby homes header, holding an optional search detail and a row type.
 */
package app.nearby.homes.header

import app.adapter.ListItem
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import androidx.databinding.BaseObservable

class NearbyHomesHeaderItem(val detail: QLSpatialSearchDetail? = null, val rowType: Int = 1) : BaseObservable(), ListItem {

	/**
	 * Any two headers with the same rowType count as the same row, whatever their detail.
	 */
	override fun areItemsTheSame(item: ListItem): Boolean {
		return item is NearbyHomesHeaderItem && rowType == item.rowType
	}

	override fun areContentsTheSame(item: ListItem): Boolean {
		return true
	}
}
