/*
 * Full-width view that inflates the questionnaire error layout into itself and binds
 * QuestionnaireErrorItem instances. Binding only remembers the item and flushes pending data
 * bindings, and nothing from the item is written into the layout.
 */
package app.address.picker.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.QuestionnaireErrorBinding

internal class QuestionnaireErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<QuestionnaireErrorItem> {

    /**
     * Passing attachToRoot as true adds the inflated layout as a child of this frame.
     */
    private val binding = QuestionnaireErrorBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: QuestionnaireErrorItem? = null


    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(item: QuestionnaireErrorItem) {
        (item as QuestionnaireErrorItem).let{ model ->
            if (this.viewModel != model) {
                this.viewModel =  model
                binding.executePendingBindings()
            }
        }
    }
}
