/*
 * Shows one MortgageForecastItem in a full-width, wrap-height frame whose data-binding layout is
 * inflated into the view itself. bind pushes a new item into the binding and flushes it at once,
 * skipping items equal to the one already shown. When the hosting context is a LifecycleOwner the
 * view observes it, and on ON_DESTROY it disposes the disposables of the last bound item.
 */
package com.veldavan.veldavan.homeOwner.dashboard.equity.detail.equityDebtSummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.adapter.ViewBinder
import app.databinding2.EquityDebtSummaryBinding
import app.equity.forecast.MortgageForecastItem

class EquityDebtSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ViewBinder<MortgageForecastItem>, LifecycleObserver {

    private val binding = EquityDebtSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: MortgageForecastItem? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // With any other context the ON_DESTROY hook is not registered, so nothing here disposes
        // the item's disposables.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun bind(viewModel: MortgageForecastItem) {
        val model = viewModel as MortgageForecastItem
        if (this.viewModel == model) return

        this.viewModel = model
        binding.setModel(model)
        binding.executePendingBindings()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        viewModel?.disposables?.dispose()
    }
}
