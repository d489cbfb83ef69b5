/*
 * A frame layout that inflates its mini gallery photo binding into itself and shows a
 * GalleryPhotoItem through that binding.
 */
package app.gallery.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.MiniGalleryPhotoBinding

internal class MiniGalleryPhotoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<GalleryPhotoItem> {

  val binding: MiniGalleryPhotoBinding =
    MiniGalleryPhotoBinding.inflate(LayoutInflater.from(context), this, true)
  var viewModel: GalleryPhotoItem? = null

  init {
    // Width wraps the content and height fills the parent.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  override fun bind(item: GalleryPhotoItem) {
    val model = item as GalleryPhotoItem
    viewModel = model
    binding.setPhoto(model)
    // Applies the binding at once instead of on the next frame, so a reused view shows the new
    // item right away.
    binding.executePendingBindings()
  }

}
