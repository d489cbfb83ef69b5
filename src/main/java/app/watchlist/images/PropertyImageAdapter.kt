/*
 * Supplies image rows for a looping list. With two or more images, it reports twenty times as many
 * rows and maps each row back to a real image by modulo. Binding loads the image and attribution
 * into a PropertyImageViewHolder and gives both views ids and transition names based on the real
 * index. Clicks go through ItemClickListener, which uses the same mapping.
 */
package app.watchlist.images

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crop.WhiteCropTransformation
import app.property.lookup.PropertyImageData
import app.ui.util.ImageSize
import app.ui.util.loadUrl
import com.veldavan.veldavan.R

/**
 * This is the number of copies of the list reported when there is more than one item; for example,
 * 3 images give 60 rows.
 */
private const val NUMBER_OF_LOOPS_NEEDED = 20
private const val BASE_PROPERTY_IMAGE_VIEW_ID = 1018246219
private const val BASE_MLS_ATTRIBUTION_IMAGE_VIEW_ID = 696867253

class PropertyImageAdapter(
    itemsToAdd: List<PropertyImageData>,
    val clickListener: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<PropertyImageViewHolder>() {

    /**
     * Real items, filled once in init; getItemCount and getModPosition both work from its size.
     */
    val items = mutableListOf<PropertyImageData>()

    // With more than one item, the items are repeated so the list can wrap around.
    override fun getItemCount(): Int {
        val realItemCount = items.size
        // A single item stays at one row, so it is not repeated; zero items give zero rows.
        return if (realItemCount > 1) {
            realItemCount * NUMBER_OF_LOOPS_NEEDED
        } else {
            realItemCount
        }
    }

    /**
     * Maps a row position to a real index; for example, row 47 with 3 items gives 2. An empty list
     * returns 0 so no modulo by zero is attempted.
     */
    fun getModPosition(position: Int): Int {
        if (items.size == 0) {
            return 0
        }
        return position % items.size
    }

    override fun onBindViewHolder(holder: PropertyImageViewHolder, position: Int) {
        val propertyImageData = items[getModPosition(position)]
        val modPosition = getModPosition(position)
        holder.propertyImageView.loadUrl(
            url = propertyImageData.imageUrl,
            transformation = WhiteCropTransformation,
            imageSize = ImageSize.fromScreen()
        )
        // Repeated copies of the same image share this transition name and view id; for example,
        // rows 2 and 5 with 3 items both get index 2.
        holder.propertyImageView.transitionName = "transition:propertyImage$modPosition"
        holder.propertyImageView.id = BASE_PROPERTY_IMAGE_VIEW_ID + modPosition
        holder.bindMlsAttribution(propertyImageData.mlsAttributionUrl)
        holder.mlsAttributionImageView.transitionName = "transition:mlsAttributionImage$modPosition"
        holder.mlsAttributionImageView.id = BASE_MLS_ATTRIBUTION_IMAGE_VIEW_ID + modPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyImageViewHolder {
        val imageItemView = LayoutInflater.from(parent.context).inflate(
            R.layout.row_watchlist_image_item,
            parent,
            false
        )
        val viewHolder = PropertyImageViewHolder(imageItemView)
        // The listener is set once per created holder and reads the position at click time, so it
        // stays correct after the holder is rebound.
        imageItemView.setOnClickListener(ItemClickListener(this, viewHolder))
        return viewHolder
    }

    init {
        // Copies the elements of the given list, so later changes to that list do not reach the
        // adapter.
        items.addAll(itemsToAdd)
        ImageSize
    }
}
