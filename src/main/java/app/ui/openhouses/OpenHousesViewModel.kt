/*
 * List row model carrying the open houses of one property. The adapter treats any two of these as
 * the same row and redraws it only when their open-house lists differ.
 */
package app.ui.openhouses

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import com.veldavan.dal.network.services.propertyService.models.OpenHouse

class OpenHousesViewModel(val openHouses: List<OpenHouse>) : BaseObservable(),
        ListItem {

    /**
     * One display row: an already formatted date, a start time and an optional end time.
     */
    data class Item(val date: String, val start: String, val end: String?)

    companion object {}

    override fun areItemsTheSame(item: ListItem): Boolean = item is OpenHousesViewModel
    override fun areContentsTheSame(item: ListItem): Boolean = (item as? OpenHousesViewModel)?.openHouses == openHouses
}
