/*
 * Shows preview rows for properties or bare addresses; each row is built by
 * PropertyPreviewViewHolder and reports the chosen address id through onAddressSelected, while
 * clicks handled by the adapter itself do nothing.
 */
package app.map

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseRecyclerAdapter
import app.propertylist.PropertyPreviewViewHolder
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.R
import org.koin.core.KoinComponent

class PropertyPreviewAdapter(itemsToAdd: List<PreviewItem>, val onAddressSelected: (Long) -> Unit) : BaseRecyclerAdapter<PropertyPreviewAdapter.PreviewItem>(itemsToAdd), KoinComponent {

    /**
     * Either form yields an address id, so a row can be selected whether full search details are
     * loaded or only the id is known.
     */
    sealed class PreviewItem {
        class PropertyItem(val details: QLSpatialSearchDetail) : PreviewItem()
        class AddressItem(val id: Long) : PreviewItem()

        val addressId: Long
            get() {
                return when (this) {
                    is PropertyItem -> details.address.id
                    is AddressItem -> id
                }
            }
    }

    override fun onItemClick(position: Int, context: Context) {
        // No action on item click.
    }

    /**
     * viewType is ignored, so every item, property or address, gets the same row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var rowView = createItemView(parent, R.layout.row_property_item)
        return PropertyPreviewViewHolder(rowView, onAddressSelected)
    }
}
