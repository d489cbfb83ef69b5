package com.veldavan.veldavan.homeOwner.dashboard.equity.detail.earn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.EstimatedEquityBinding
import app.equity.home.EquityItem

// The estimated-equity figure that the homeowner's equity card shows.
class EstimatedEquityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<EquityItem> {

    val binding: EstimatedEquityBinding =
        EstimatedEquityBinding.inflateView(LayoutInflater.from(context), this, true)

    // Shows the given equity: the binding reads its earnings and equity text
    override fun bind(equity: EquityItem) {
        binding.setEquity(equity)
        binding.executePendingBindings()
    }
}
