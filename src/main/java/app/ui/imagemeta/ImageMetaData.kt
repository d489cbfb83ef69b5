package app.ui.imagemeta

import app.ui.util.ImageSize
import app.ui.util.PlaceholderItem
import c.c.a.p.p.b.e

data class ImageMetaData(
  val url: String?,
  val defaultResourceId: Int = 0,
  val transformation: e? = null,
  val imageSize: ImageSize? = null,
  val placeHolderItem: PlaceholderItem? = PlaceholderItem.ProgressPlaceholder(),
  val replace: Boolean = false,
  val circular: Boolean = false,
  val cornerRadius: Int? = null
)
