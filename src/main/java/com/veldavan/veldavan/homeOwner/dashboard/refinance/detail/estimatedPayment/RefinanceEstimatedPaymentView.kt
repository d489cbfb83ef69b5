/*
 * Shows a MortgagePaymentEstimate through a generated data binding, laid out full width and wrap
 * height, and gives its value and label views fixed transition names for shared-element
 * transitions. When the hosting context is a LifecycleOwner, the view registers as an observer
 * and, on ON_DESTROY, disposes the bound model's disposables. bind ignores an equal model;
 * otherwise it stores the model and hands it to the binding.
 */
package com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.estimatedPayment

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
import app.databinding2.RefinanceEstimatedPaymentBinding
import mortgage.estimate.MortgagePaymentEstimate

class RefinanceEstimatedPaymentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<MortgagePaymentEstimate>, LifecycleObserver {

    private var viewModel: MortgagePaymentEstimate? = null
    private val binding = RefinanceEstimatedPaymentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.value.transitionName = "refinanceEstimate:currentPayment"
        binding.label.transitionName = "refinanceEstimate:currentPaymentLabel"

        if (context is LifecycleOwner) {
            // Hook into the owner's lifecycle for ON_DESTROY
            context.lifecycle.addObserver(this)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        viewModel?.disposables?.dispose()
    }

    override fun bind(viewModel: MortgagePaymentEstimate) {
        // Using == means an equal model, not only the same instance, leaves the binding untouched.
        if (this.viewModel == viewModel) return
        this.viewModel = viewModel

        binding.setModel(viewModel)
        // Applies the new model to the views immediately rather than waiting for the next frame.
        binding.executePendingBindings()
    }

    companion object
}
