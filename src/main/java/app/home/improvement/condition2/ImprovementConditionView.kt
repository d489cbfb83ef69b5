/*
 * Hosts one selectable improvement-condition row. It inflates its layout into itself, binds an
 * ImprovementConditionViewModel through data binding, and passes taps anywhere on the row to that
 * model's handleClick.
 */
package app.home.improvement.condition2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.HomeImprovementConditionBinding

class ImprovementConditionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<ImprovementConditionViewModel> {
    /**
     * Inflated with attachToParent true, so the layout becomes this frame's child during
     * construction.
     */
    private val binding = HomeImprovementConditionBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: ImprovementConditionViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            // A tap before the first bind finds a null model and does nothing.
            viewModel?.handleClick()
        }
    }

    override fun bind(model: ImprovementConditionViewModel) {
        val viewModel = model as ImprovementConditionViewModel
        // Binding the same model again does no work; a new model is applied at once by
        // executePendingBindings rather than on the next frame.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.setModel(viewModel)
            binding.executePendingBindings()
        }
    }
}
