/*
 * Holds the two image views of a watchlist image row and binds a PropertyImageData into them. The
 * main image loads through a white crop sized to the screen, and an attribution image is optional.
 * PropertyImageAdapter calls bindMlsAttribution directly from its own binding.
 */
package app.watchlist.images

import android.view.View
import android.widget.ImageView
import app.crop.WhiteCropTransformation
import app.list.BaseViewHolder
import app.property.lookup.PropertyImageData
import app.ui.util.ImageSize
import app.ui.util.loadUrl
import com.veldavan.veldavan.R

class PropertyImageViewHolder(itemView: View) : BaseViewHolder<PropertyImageData>(itemView) {

    val propertyImageView: ImageView = itemView.findViewById(R.id.propertyImageView)
    val mlsAttributionImageView: ImageView = itemView.findViewById(R.id.mlsAttributionImageView)

    override fun bind(item: PropertyImageData) {
        propertyImageView.loadUrl(
            url = item.imageUrl,
            transformation = WhiteCropTransformation,
            imageSize = ImageSize.fromScreen()
        )

        bindMlsAttribution(item.mlsAttributionUrl)
    }

    /**
     * Both branches set visibility, so a recycled row never keeps the previous item's state; a
     * null URL uses INVISIBLE, which keeps the view's layout space.
     */
    fun bindMlsAttribution(attributionImageUrl: String?) {
        attributionImageUrl?.let {
            mlsAttributionImageView.visibility = View.VISIBLE
            mlsAttributionImageView.loadUrl(it, placeholder = null)
        } ?: run {
            mlsAttributionImageView.visibility = View.INVISIBLE
        }
    }
}
