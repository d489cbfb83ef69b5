/*
 * Describes how to load an image: URL, fallback resource, Glide transformation, size, placeholder,
 * replace flag and shape options, with a progress placeholder by default.
 */
package app.ui.imagemeta

import app.ui.util.ImageSize
import app.ui.util.PlaceholderItem
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

data class ImageMetaData(
  val url: String?,
  val defaultResourceId: Int = 0,
  val transformation: BitmapTransformation? = null,
  val imageSize: ImageSize? = null,
  val placeHolderItem: PlaceholderItem? = PlaceholderItem.ProgressPlaceholder(),
  val replace: Boolean = false,
  val circular: Boolean = false,
  val cornerRadius: Int? = null
)
