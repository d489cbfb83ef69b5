/*
 * Shows a HomeValueChart as a composite chart plus a range selector bar, laid out full width and
 * wrap height with child and padding clipping turned off. bind subscribes to the model's
 * chartComponents stream and pushes each emission into the composite chart, then binds the
 * selector bar to the model's rangeTabs. The subscription is held in one CompositeDisposable. That
 * container is cleared when a new model is bound and when the hosting LifecycleOwner reaches
 * ON_DESTROY.
 */
package com.veldavan.veldavan.homeOwner.dashboard.valueHistoryGraph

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
import app.databinding2.HomeOwnerHistoryGraphBinding
import app.chart.trend.HomeValueChart
import app.rx.disposedBy
import io.reactivex.disposables.CompositeDisposable

class HomeOwnerValueHistoryGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeValueChart>, LifecycleObserver {

    private var viewModel: HomeValueChart? = null

    private val binding = HomeOwnerHistoryGraphBinding.inflate(LayoutInflater.from(context), this, true)

    private val compositeDisposable = CompositeDisposable()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        if (context is LifecycleOwner) {
            // Hook into the owner's lifecycle for ON_DESTROY
            context.lifecycle.addObserver(this)
        }
    }

    override fun bind(viewModel: HomeValueChart) {
        if (this.viewModel == viewModel) return
        this.viewModel = viewModel

        // Drops the previous model's subscription so only the newest model drives the chart;
        // clear, unlike dispose, leaves the container able to accept the next subscription.
        compositeDisposable.clear()
        viewModel
            .chartComponents
            .subscribe { components ->
                binding.compositeChart.setComponents(components)
            }
            .disposedBy(compositeDisposable)
        binding.selectorBar.bind(viewModel.rangeTabs)
        binding.executePendingBindings()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        compositeDisposable.clear()
    }
}
