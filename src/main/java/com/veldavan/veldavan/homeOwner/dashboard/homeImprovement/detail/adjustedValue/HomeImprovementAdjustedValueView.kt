/*
 * Shows one SelectableItem through a data-binding layout inflated into a full-width, wrap-height
 * frame; bind is the only way data reaches the private binding.
 */
package com.veldavan.veldavan.homeOwner.dashboard.homeImprovement.detail.adjustedValue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.HomeImprovementAdjustedValueBinding
import app.home.improvement.item.SelectableItem

class HomeImprovementAdjustedValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ViewBinder<SelectableItem> {

    private val binding = HomeImprovementAdjustedValueBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: SelectableItem? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: SelectableItem) {
        // Equality is checked with equals, so rebinding the same or an equal item does no work;
        // otherwise the binding is updated and flushed at once instead of on the next frame.
        if (this.viewModel == viewModel) return

        this.viewModel = viewModel
        binding.setModel(viewModel)
        binding.executePendingBindings()
    }
}
