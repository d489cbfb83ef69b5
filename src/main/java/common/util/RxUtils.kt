package common.util

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.ui.imagemeta.ImageMetaData
import app.ui.util.loadUrl

object RxUtils {

    // Linear interpolation: the value a fraction `progress` (0..1) of the way from `start` to `end`
    fun lerp(start: Float, end: Float, progress: Float): Float {
        return start + (end - start) * progress
    }

    // Binding adapter: shows the drawable `resId` in `imageView`; 0 or -1 (no icon) clears the image
    @JvmStatic
    fun setImageResource(imageView: ImageView, resId: Int) {
        if (resId <= 0) {
            imageView.setImageDrawable(null)
        } else {
            imageView.setImageResource(resId)
        }
    }

    // Binding adapter: hands `items` to the list's ItemAdapter; no list shows an empty one
    @JvmStatic
    fun setListData(recyclerView: RecyclerView, items: List<ListItem>?) {
        (recyclerView.adapter as? ItemAdapter)?.updateItems(items ?: emptyList())
    }

    // Binding adapter: loads the image `imageMetaData` names into `imageView`; without a url it shows the
    // default drawable, which also stands in when the load fails
    @JvmStatic
    fun loadImage(imageView: ImageView, imageMetaData: ImageMetaData?) {
        if (imageMetaData == null) return
        val url = imageMetaData.url
        val fallbackRes = imageMetaData.defaultResourceId.takeIf { it != 0 }
        if (url.isNullOrEmpty()) {
            setImageResource(imageView, imageMetaData.defaultResourceId)
        } else {
            imageView.loadUrl(
                url,
                imageMetaData.transformation,
                imageMetaData.placeHolderItem,
                imageSize = imageMetaData.imageSize,
                fallbackRes = fallbackRes,
                circleCrop = imageMetaData.circular,
                cornerRadius = imageMetaData.cornerRadius
            )
        }
    }
}
