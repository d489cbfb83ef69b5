package com.veldavan.veldavan.common.views.highlightedSelectorBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.rx.extensions.observeOnMainObservable
import app.adapter.ItemAdapter
import app.core.main.adapter.listOfPair
import app.ui.BindingFrameLayout
import app.ui.tabs.TabListModel
import app.ui.tabs.item.TabItemModel
import app.ui.tabs.item.TabItemView
import app.core.main.databinding.ViewHighlightedSelectorBarBinding
import c.e.a.a.d.o.s
import s0.a.c0.b

class HighlightedSelectorBarView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyle: Int = 0) : BindingFrameLayout<ViewHighlightedSelectorBarBinding, TabListModel>(context, attrs, defStyle), LifecycleObserver {
    override val binding = ViewHighlightedSelectorBarBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = ItemAdapter(listOfPair(TabItemModel::class.java, TabItemView::class.java))
    val disposables = b()

    init {
        clipChildren = false
        clipToPadding = false
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        when (context) {
            is LifecycleOwner -> context.lifecycle.addObserver(this)
        }
    }

    // Scrolls the list to whichever item becomes selected.
    fun observeSelection() {
        viewModel?.let { tabListModel ->
            disposables.e()
            s.Y(tabListModel.selectedObservable.observeOnMainObservable()
                    .subscribe { tabItemModel: TabItemModel ->
                        val index = tabListModel.tabs.indexOf(tabItemModel)
                        binding.recyclerView.p0(index)
                    }, disposables)
        }
    }

    override fun onBind(viewModel: TabListModel) {
        adapter.replaceItems(viewModel.tabs)
        observeSelection()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disposables.e()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        viewModel?.let { observeSelection() }
    }
}
