package app.gallery.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ViewMiniGalleryPhotoBinding

internal class MiniGalleryPhotoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder {

  private val binding: ViewMiniGalleryPhotoBinding =
    ViewMiniGalleryPhotoBinding.inflate(LayoutInflater.from(context), this, true)
  var viewModel: GalleryPhotoItem? = null

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  override fun bind(item: Any) {
    val model = item as GalleryPhotoItem
    viewModel = model
    binding.photo = model
    binding.v()
  }

}
