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
import app.core.main.databinding.ViewHomeOwnerHistoryGraphBinding
import app.chart.trend.HomeValueChart
import app.extensions.rx.disposedBy
import io.reactivex.disposables.CompositeDisposable

class HomeOwnerValueHistoryGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeValueChart>, LifecycleObserver {

    private var viewModel: HomeValueChart? = null

    private val binding = ViewHomeOwnerHistoryGraphBinding.inflate(LayoutInflater.from(context), this, true)

    private val compositeDisposable = CompositeDisposable()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        if (context is LifecycleOwner) {
            // Hook into the owner's lifecycle for ON_DESTROY
            context.lifecycle.a(this)
        }
    }

    override fun bind(viewModel: HomeValueChart) {
        if (this.viewModel == viewModel) return
        this.viewModel = viewModel

        compositeDisposable.e()
        viewModel
            .chartComponents
            .subscribe { components ->
                binding.chart.bind(viewModel, components)
            }
            .disposedBy(compositeDisposable)
        binding.selectorBar.bind(viewModel.rangeTabs)
        binding.executePendingBindings()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        compositeDisposable.e()
    }
}
