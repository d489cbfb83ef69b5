/*
 * Inflates the header layout into this frame and binds it to a HeaderViewModel, so the row shows
 * that model's data.
 */
package app.address.picker.add

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.QuestionnaireHeaderBinding

class HeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HeaderViewModel> {

  private val binding = QuestionnaireHeaderBinding.inflate(LayoutInflater.from(context), this, true)
  private var viewModel: HeaderViewModel? = null

  override fun bind(viewModel: HeaderViewModel) {
    // Binding a model equal to the current one does nothing, while a new one is set and flushed at
    // once with executePendingBindings so it shows without waiting for the next frame.
    if (this.viewModel != viewModel) {
      this.viewModel = viewModel
      binding.viewModel = viewModel
      binding.executePendingBindings()
    }
  }

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}
