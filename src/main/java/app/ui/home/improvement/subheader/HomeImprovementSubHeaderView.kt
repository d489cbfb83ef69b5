/*
 * Frame layout that inflates the improvement subheader layout and gives a
 * HomeImprovementSubHeaderModel to the binding's item variable. A model is applied only when it
 * differs from the one bound last.
 */
package app.ui.home.improvement.subheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.HomeImprovementSubHeaderBinding

class HomeImprovementSubHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeImprovementSubHeaderModel> {

    private var viewModel: HomeImprovementSubHeaderModel? = null
    private val binding = HomeImprovementSubHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Full parent width with content height, set before any parent attaches the view.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(model: HomeImprovementSubHeaderModel) {
        val newModel = model as HomeImprovementSubHeaderModel
        // An equal model is skipped, so repeated binds of the same row cost nothing.
        if (viewModel != newModel) {
            viewModel = newModel
            binding.item = newModel
            // Forces the bound text to update immediately rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
