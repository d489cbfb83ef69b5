package com.veldavan.veldavan.homeOwner.dashboard.homeValue.detail.homeValueTimeComparison

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.HomeValueTimeComparisonBinding
import app.dashboard.property.HomeOwnerPropertyItem

class HomeValueTimeComparisonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ViewBinder<HomeOwnerPropertyItem> {
  private val binding = HomeValueTimeComparisonBinding.inflate(LayoutInflater.from(context), this, true)

  private var viewModel: HomeOwnerPropertyItem? = null

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    binding.currentValue.transitionName = "homeValueTimeComparison:currentValue"
    binding.lastYearValue.transitionName = "homeValueTimeComparison:lastYearValue"
    binding.todayLabel.transitionName = "homeValueTimeComparison:todayLabel"
    binding.lastYearLabel.transitionName = "homeValueTimeComparison:lastYearValueLabel"
    binding.arrow.transitionName = "homeValueTimeComparison:arrow"
  }

  override fun bind(viewModel: HomeOwnerPropertyItem) {
    if (this.viewModel == viewModel) return

    this.viewModel = viewModel
    binding.model = viewModel
    binding.v()
  }

  fun getTransitionPairs() = listOf<Pair<View, String>>(
              Pair(binding.currentValue, "homeValueTimeComparison:currentValue"),
              Pair(binding.lastYearValue, "homeValueTimeComparison:lastYearValue"),
              Pair(binding.todayLabel, "homeValueTimeComparison:todayLabel"),
              Pair(binding.lastYearLabel, "homeValueTimeComparison:lastYearValueLabel"),
              Pair(binding.arrow, "homeValueTimeComparison:arrow"))

  companion object {
  }
}
