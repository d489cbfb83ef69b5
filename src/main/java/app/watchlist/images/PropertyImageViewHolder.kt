package app.watchlist.images

import android.view.View
import android.widget.ImageView
import app.crop.WhiteCropTransformation
import app.databinding.ViewIds
import app.list.BaseViewHolder
import app.property.lookup.PropertyImageData
import app.ui.util.ImageSize
import app.ui.util.loadUrl

class PropertyImageViewHolder(itemView: View) : BaseViewHolder<PropertyImageData>(itemView) {

    val propertyImageView: ImageView = itemView.findViewById(ViewIds.propertyImageView)
    val mlsAttributionImageView: ImageView = itemView.findViewById(ViewIds.mlsAttributionImageView)

    override fun bind(item: PropertyImageData) {
        propertyImageView.loadUrl(
            url = item.imageUrl,
            transformation = WhiteCropTransformation,
            imageSize = ImageSize.default()
        )

        bindMlsAttribution(item.mlsAttributionUrl)
    }

    fun bindMlsAttribution(attributionImageUrl: String?) {
        attributionImageUrl?.let {
            mlsAttributionImageView.loadUrl(it, placeholder = null)
        } ?: run {
            mlsAttributionImageView.visibility = View.INVISIBLE
        }
    }
}
