/*
 * Shows a horizontal strip of tab cards for a TabsViewModel and scrolls the strip so that each
 * newly selected tab comes into view. When a model is bound, the adapter gets the model's tabs and
 * the view subscribes to its selection stream. That subscription is held in a CompositeDisposable,
 * which is cleared on pause and rebuilt on resume as long as a model has been bound. Pause and
 * resume reach this view only when the hosting context is a LifecycleOwner.
 */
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
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import com.veldavan.veldavan.R
import app.adapter.ItemAdapter
import app.adapter.ViewBinder
import app.util.classMatchListOf
import app.list.StartOffsetItemDecoration
import app.databinding2.CardTabBarBinding2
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
        CardTabBarBinding2.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: TabsViewModel? = null

    /**
     * Maps each TabModel item to a TabCardView row; its items are replaced whenever a different
     * model is bound.
     */
    private var adapter = ItemAdapter(classMatchListOf(
        TabModel::class.java, TabCardView::class.java))

    private val disposables = CompositeDisposable()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With clipping off for both children and padding, cards can draw outside the bar's own
        // bounds.
        clipChildren = false
        clipToPadding = false

        // Without a LifecycleOwner context, onResume and onPause never fire, so the subscription
        // lasts until the next bind with a different model.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }

        binding.tabBarRecycler.layoutManager = CenterLayoutManager(context,
            RecyclerView.HORIZONTAL, false, context.resources.getDimension(R.dimen.card_tab_width).toInt())
        binding.tabBarRecycler.adapter = adapter
        binding.tabBarRecycler.addItemDecoration(StartOffsetItemDecoration(6f, context))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Does nothing before the first bind, since viewModel is still null.
        viewModel?.let(::setupSubscription)
    }

    private fun setupSubscription(viewModel: TabsViewModel) {
        // Clearing first keeps at most one selection subscription, even if resume runs again
        // without a pause in between.
        disposables.clear()
        val subscription = viewModel.selectObservable
            .observeOnMainObservable()
            .subscribe { selectedTab ->
                val index = viewModel.tabs.indexOf(selectedTab)
                binding.tabBarRecycler.smoothScrollToPosition(index)
            }
        subscription.disposedBy(disposables)
    }

    override fun bind(viewModel: TabsViewModel) {
        // Binding the same model again is a no-op and keeps whatever subscription is in place.
        if (this.viewModel == viewModel) return
        disposables.clear()

        this.viewModel = viewModel

        adapter.replaceItems(viewModel.tabs)
        setupSubscription(viewModel)
        binding.executePendingBindings()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Stops scrolling while paused; onResume subscribes again for the bound model.
        disposables.clear()
    }
}
