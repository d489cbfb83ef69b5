/*
 * A full-width list row that shows a QuestionViewModel through data binding. Because bind accepts
 * Any and casts, binding any other type throws ClassCastException.
 */
package app.ui.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.QuestionBinding

class QuestionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<Any> {

    private val binding: QuestionBinding =
            QuestionBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: QuestionViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(o: Any) {
        val newViewModel = o as QuestionViewModel
        // Binding the same model again skips the work. executePendingBindings writes the question
        // at once instead of on the next frame.
        if (viewModel != newViewModel) {
            viewModel = newViewModel
            binding.question = viewModel
            binding.executePendingBindings()
        }
    }

}
