/*
 * Binds one property preview row from a map preview item by building a fresh detail view model and
 * handing it, with the click callback, to the row's preview view. A PropertyItem carries full
 * details and is marked loaded with a refresh pending. An AddressItem carries only an address id
 * and is marked loaded.
 */
package app.propertylist

import android.view.View
import com.veldavan.veldavan.R.id as ViewIds
import app.list.BaseViewHolder
import app.map.PropertyPreviewAdapter.PreviewItem
import app.propertydetails.PropertyDetailViewModel
import com.veldavan.veldavan.propertyDetails.PropertyPreviewView

class PropertyPreviewViewHolder(itemView: View, val onItemClick: (Long) -> Unit) :
    BaseViewHolder<Any>(itemView) {

    val propertyPreview: PropertyPreviewView = itemView.findViewById(ViewIds.propertyDetailView)
    override fun bind(item: Any) {
        // The cast throws for anything other than a PreviewItem. PropertyListAdapter calls
        // bindWithCallback directly rather than going through bind.
        val previewItem = item as PreviewItem
        when (previewItem) {
            is PreviewItem.PropertyItem -> {
                val viewModel = PropertyDetailViewModel(previewItem.details, false).apply {
                    pendingRefresh = true
                    hasLoadedOnce = true
                }
                propertyPreview.bindWithCallback(viewModel, itemView, onItemClick)
            }
            is PreviewItem.AddressItem -> {
                val viewModel = PropertyDetailViewModel(previewItem.addressId).apply {
                    hasLoadedOnce = true
                }
                propertyPreview.bindWithCallback(viewModel, itemView, onItemClick)
            }
        }
    }
}
