/*
 * A full-width list row that inflates its data-binding layout into itself, shows an
 * AnswerViewModel, and reports taps through that model's clicks subject. Taps that arrive before
 * the first bind are ignored, because no model is set yet.
 */
package app.ui.answer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.AnswerViewBinding

class AnswerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<AnswerViewModel> {

    private val binding: AnswerViewBinding = AnswerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: AnswerViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            viewModel?.apply {
                // Emits the bound model itself, so a subscriber can tell which answer was tapped.
                clicks.onNext(this)
            }
        }
    }

    override fun bind(o: AnswerViewModel) {
        val newViewModel = o
        // Binding the same model again skips the work. executePendingBindings applies the new item
        // at once rather than on the next frame, so a reused row does not briefly show its
        // previous answer.
        if (viewModel != newViewModel) {
            viewModel = newViewModel
            binding.setItem(viewModel)
            binding.executePendingBindings()
        }
    }

}
