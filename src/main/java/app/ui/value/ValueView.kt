package app.ui.value

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.Pair
import app.adapter.ViewBinder
import app.databinding2.ViewValueSimpleBinding

class ValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder {
    val binding = ViewValueSimpleBinding.inflate(LayoutInflater.from(context), this, true)
    var viewModel: ValueItemViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.veldaVanHeaderTextView.transitionName = "value:header"
        binding.veldaVanValueTextView.transitionName = "value:value"
    }

    override fun bind(model: Any) {
        with(model as ValueItemViewModel) {
            if (viewModel != this) {
                viewModel = this

                binding.viewModel = this
                binding.executePendingBindings()
            }
        }
    }

    val transitionPairs: List<Pair<View, String>> get() = listOf(Pair(binding.veldaVanHeaderTextView, "value:header"), Pair(binding.veldaVanValueTextView, "value:value"))
}
