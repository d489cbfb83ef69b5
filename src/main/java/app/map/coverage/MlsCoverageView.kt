/*
 * Inflates the coverage card and sends card taps to the bound view model. While no model is bound,
 * taps are ignored.
 */
package app.map.coverage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.adapter.ViewBinder
import app.databinding2.ViewMlsCoverageBinding
import app.map.alert.AlertView

class MlsCoverageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AlertView(context, attrs, defStyleAttr), ViewBinder<MlsCoverageViewModel> {

    private val binding: ViewMlsCoverageBinding =
            ViewMlsCoverageBinding.inflate(LayoutInflater.from(context), this, true).apply {
                cardView.setOnClickListener {
                    onTap()
                }
            }

    private var viewModel: MlsCoverageViewModel? = null

    init {
        // Lets the card's children draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    private fun onTap() {
        if (context != null) {
            // viewModel is null until bind runs, so a tap before binding does nothing.
            viewModel?.tapOffLimitsView()
        }
    }

    override fun bind(viewModel: MlsCoverageViewModel) {
        if (this.viewModel == viewModel) {
            // viewModel has not changed, no need to rebind
            return
        }
        this.viewModel = viewModel
        // The model is only stored for tap handling; this flushes any pending updates to the
        // binding.
        binding.executePendingBindings()
    }
}
