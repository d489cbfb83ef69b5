/*
 * Inflates the header layout into a full-width, wrap-height frame and binds header items to it.
 * The header text gets a fixed transition name so a shared-element transition can match it.
 */
package app.equity.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.EquityHeaderBinding

class EquityHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<EquityHeaderItem> {
    private var viewModel: EquityHeaderItem? = null
    private val binding: EquityHeaderBinding = EquityHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.headerText.transitionName = "equity:ImageText"
    }

    override fun bind(viewModel: EquityHeaderItem) {
        // Rebinds only for a different instance, so binding the same item again skips the
        // immediate flush.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel

            binding.executePendingBindings()
        }
    }
}
