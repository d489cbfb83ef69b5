/*
 * A row view that inflates its data binding into itself, fills the parent's width with wrapped
 * height, and binds an EmptyItemModel each time bind is called.
 */
package app.ui.mortgage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.MissingDataBinding as ViewMissingDataBinding

class MortgageCalculatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<EmptyItemModel> {

    val binding = ViewMissingDataBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(data: EmptyItemModel) {
        val viewModel = data as EmptyItemModel
        binding.setMissingData(viewModel)
        // Applying pending bindings now lets a reused row show its new model right away instead of
        // on the next frame.
        binding.executePendingBindings()
    }
}
