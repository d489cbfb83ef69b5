/*
 * Frame layout that inflates the not-selected condition layout into itself and passes a
 * HomeConditionNotSelectedModel to its data binding. bind does nothing when given the model it
 * already holds, so rebinding an unchanged row does not re-evaluate the bindings.
 */
package app.ui.home.condition.notselected

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.HomeConditionNotSelectableViewBinding

class HomeConditionNotSelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeConditionNotSelectedModel> {

    private val binding = HomeConditionNotSelectableViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: HomeConditionNotSelectedModel? = null

    init {
        // Rows span the parent's width and take the height of their content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(model: HomeConditionNotSelectedModel) {
        val newModel = model
        if (viewModel != newModel) {
            viewModel = newModel
            binding.setViewModel(newModel)
            // Applies the new model's values now instead of on the next frame.
            binding.executePendingBindings()
        }
    }
}
