package com.veldavan.veldavan.avmDeepDive.cardTabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import c.e.a.a.d.o.s
import com.veldavan.core.rx.extensions.observeOnMainObservable
import com.veldavan.veldavan.R
import app.adapter.ItemAdapter
import app.adapter.ViewBinder
import com.veldavan.veldavan.adapter.itemViewList
import app.list.StartOffsetItemDecoration
import com.veldavan.veldavan.databinding.ViewCardTabBarBinding
import app.ui.tabs2.TabsViewModel
import app.ui.tabs.tab.TabCardView
import app.ui.tabs.tab.TabModel
import com.veldavan.veldavan.photos.gallery.CenterLayoutManager
import io.reactivex.disposables.CompositeDisposable

class CardTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<TabsViewModel>, LifecycleObserver {

    private val binding =
        ViewCardTabBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: TabsViewModel? = null

    private var adapter = ItemAdapter(itemViewList(
        TabModel::class.java, TabCardView::class.java))

    private val disposables = CompositeDisposable()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }

        binding.recyclerView.layoutManager = CenterLayoutManager(context,
            RecyclerView.HORIZONTAL, false, context.resources.getDimension(R.dimen.card_tab_width).toInt())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.h(StartOffsetItemDecoration(6f, context))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        viewModel?.let(::setupSubscription)
    }

    private fun setupSubscription(viewModel: TabsViewModel) {
        disposables.clear()
        val subscription = viewModel.selectedObservable
            .observeOnMainObservable()
            .subscribe { selectedTab ->
                val index = viewModel.tabs.indexOf(selectedTab)
                binding.recyclerView.p0(index)
            }
        s.Y(subscription, disposables)
    }

    override fun bind(viewModel: TabsViewModel) {
        if (this.viewModel == viewModel) return
        disposables.clear()

        this.viewModel = viewModel

        adapter.replaceItems(viewModel.tabs)
        setupSubscription(viewModel)
        binding.v()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disposables.clear()
    }
}
