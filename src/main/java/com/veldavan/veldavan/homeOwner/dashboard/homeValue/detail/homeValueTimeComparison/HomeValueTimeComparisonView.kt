/*
 * Shows a HomeOwnerPropertyItem's current value, change, time label, caption and arrow in a
 * full-width frame, and exposes those five views for a shared-element transition. Each view gets a
 * fixed transition name at construction, and getTransitionPairs returns the same views paired with
 * the same names. bind skips an item equal to the one shown and otherwise flushes the binding at
 * once.
 */
package com.veldavan.veldavan.homeOwner.dashboard.homeValue.detail.homeValueTimeComparison

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.HomeValueTimeComparisonBinding
import app.marketsnapshot.HomeOwnerPropertyItem

class HomeValueTimeComparisonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ViewBinder<HomeOwnerPropertyItem> {
  private val binding = HomeValueTimeComparisonBinding.inflate(LayoutInflater.from(context), this, true)

  private var viewModel: HomeOwnerPropertyItem? = null

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // These names must stay identical to the strings in getTransitionPairs, or the pairs will
    // carry names the views do not have.
    binding.valueText.transitionName = "homeValueTimeComparison:currentValue"
    binding.changeText.transitionName = "homeValueTimeComparison:lastYearValue"
    binding.timeText.transitionName = "homeValueTimeComparison:todayLabel"
    binding.labelText.transitionName = "homeValueTimeComparison:lastYearValueLabel"
    binding.icon.transitionName = "homeValueTimeComparison:arrow"
  }

  override fun bind(viewModel: HomeOwnerPropertyItem) {
    if (this.viewModel == viewModel) return

    this.viewModel = viewModel
    binding.setItem(viewModel)
    binding.executePendingBindings()
  }

  /**
   * Built fresh on each call from the current binding views.
   */
  fun getTransitionPairs() = listOf<Pair<View, String>>(
              Pair(binding.valueText, "homeValueTimeComparison:currentValue"),
              Pair(binding.changeText, "homeValueTimeComparison:lastYearValue"),
              Pair(binding.timeText, "homeValueTimeComparison:todayLabel"),
              Pair(binding.labelText, "homeValueTimeComparison:lastYearValueLabel"),
              Pair(binding.icon, "homeValueTimeComparison:arrow"))

  companion object {
  }
}
