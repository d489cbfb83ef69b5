/*
 * Shows a ValueItemViewModel in a data-bound layout and names its title and value views for
 * shared-element transitions. bind stores and applies a model only when it differs from the one
 * already shown. transitionPairs pairs each of those views with the name set in init, for use when
 * a transition starts from this row.
 */
package app.ui.value

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.Pair
import app.adapter.ViewBinder
import app.databinding2.ValueSimpleBinding

class ValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<ValueItemViewModel> {
    val binding = ValueSimpleBinding.inflate(LayoutInflater.from(context), this, true)
    var viewModel: ValueItemViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.titleText.transitionName = "value:header"
        binding.valueText.transitionName = "value:value"
    }

    override fun bind(model: ValueItemViewModel) {
        with(model as ValueItemViewModel) {
            // A model equal to the stored one is skipped, so rebinding an unchanged row does no
            // binding work.
            if (viewModel != this) {
                viewModel = this

                binding.setViewModel(this)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * A new list is built on each read, and its names repeat the transition names set in init.
     */
    val transitionPairs: List<Pair<View, String>> get() = listOf(Pair(binding.titleText, "value:header"), Pair(binding.valueText, "value:value"))
}
