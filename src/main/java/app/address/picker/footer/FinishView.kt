/*
 * Draws the footer's continue button from a FinishViewModel and pushes button taps into that
 * model's continueClicks, and bind swaps the model only when a model not equal to the current one
 * arrives.
 */
package app.address.picker.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.QuestionnaireFinishBinding

class FinishView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<FinishViewModel> {

  private val binding = QuestionnaireFinishBinding.inflateView(LayoutInflater.from(context), this, true)
  private var viewModel: FinishViewModel? = null

  override fun bind(viewModel: FinishViewModel) {
    if (this.viewModel != viewModel) {
      this.viewModel = viewModel
      // Flushing here makes the new model's text and state show at once rather than on the next
      // frame.
      binding.setModel(viewModel)
      binding.executePendingBindings()
    }
  }

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    binding.button.setOnClickListener {
      // Taps before the first bind are dropped because viewModel is still null.
      viewModel?.continueClicks?.onNext(Unit)
    }
  }
}
