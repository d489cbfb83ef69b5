/*
 * Shows a TabListModel's tabs as a horizontal RecyclerView list and keeps the selected tab
 * scrolled into view. onBind loads the tabs into the adapter and then subscribes to the model's
 * selection stream. Each emitted TabItemModel is looked up in the tab list, and the recycler
 * smooth-scrolls to its index. When the context is a LifecycleOwner, the subscription is dropped
 * on pause and rebuilt on resume, all through one CompositeDisposable.
 */
package com.veldavan.veldavan.common.views.highlightedSelectorBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.rx.observeOnMain
import app.adapter.ItemAdapter
import app.util.classMatchListOf
import app.ui.BindingFrameLayout
import app.ui.tabs.TabListModel
import app.ui.tabs.item.TabItemModel
import app.ui.tabs.item.TabItemView
import app.databinding2.HighlightedSelectorBarBinding
import app.rx.disposedBy
import io.reactivex.disposables.CompositeDisposable

class HighlightedSelectorBarView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyle: Int = 0) : BindingFrameLayout<HighlightedSelectorBarBinding, TabListModel>(context, attrs, defStyle), LifecycleObserver {
    override val binding = HighlightedSelectorBarBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = ItemAdapter(classMatchListOf(TabItemModel::class.java, TabItemView::class.java))
    val disposables = CompositeDisposable()

    init {
        clipChildren = false
        clipToPadding = false
        binding.selectorRecycler.adapter = adapter
        binding.selectorRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The pause and resume callbacks fire only when the view is created with a LifecycleOwner
        // context; otherwise the subscription stays live until the next bind.
        when (context) {
            is LifecycleOwner -> context.lifecycle.addObserver(this)
        }
    }

    // Scrolls the list to whichever item becomes selected.
    fun observeSelection() {
        viewModel?.let { tabListModel ->
            disposables.clear()
            tabListModel.selectionStream.observeOnMain()
                    .subscribe { tabItemModel: TabItemModel ->
                        val index = tabListModel.tabs.indexOf(tabItemModel)
                        binding.selectorRecycler.smoothScrollToPosition(index)
                    }.disposedBy(disposables)
        }
    }

    override fun onBind(viewModel: TabListModel) {
        // Items go into the adapter before the subscription starts, so scroll targets refer to
        // positions that already exist.
        adapter.replaceItems(viewModel.tabs)
        observeSelection()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Does nothing if the view was never bound.
        viewModel?.let { observeSelection() }
    }
}
