/*
 * A frame view that inflates the detail item layout into itself and fills it from a
 * SummaryViewModel. bind rebinds only when the view model differs from the current one, and it
 * runs the pending bindings at once so the new data shows before the next draw.
 */
package app.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.PropertyDetailItemBinding

class PropertySummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
    , defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<SummaryViewModel> {

  private val binding: PropertyDetailItemBinding

  init {
    binding = PropertyDetailItemBinding.inflate(LayoutInflater.from(context), this, true)
    // Full width, with the height wrapped to the content.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  var currentViewModel: SummaryViewModel? = null

  override fun bind(viewModel: SummaryViewModel) {
    with(viewModel as SummaryViewModel) {
      if (currentViewModel != this) {
        currentViewModel = this
        binding.setDetailItem(this)
        binding.executePendingBindings()
      }
    }
  }
}
