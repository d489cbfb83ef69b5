/*
 * A full-width row view that shows a PropertySummaryModel through data binding and rebinds only
 * when it is handed a different model.
 */
package c.a.a.b.property

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.PropertySummaryBinding

class PropertySummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<PropertySummaryModel> {

    var viewModel: PropertySummaryModel? = null
    private val binding = PropertySummaryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(model: PropertySummaryModel) {
        model as PropertySummaryModel

        // Binding the same model again does nothing, which avoids needless binding work.
        if (viewModel != model) {
            viewModel = model
            binding.data = model
            // Applies the new data now instead of on the next frame, so the row is measured with
            // its real content.
            binding.executePendingBindings()
        }
    }
}
