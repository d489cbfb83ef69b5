/*
 * Builds a horizontally scrolling row of TabView children from a TabSelectorModel, separates them
 * with mode-dependent dividers, and moves a selection indicator to the chosen tab. bind rebuilds
 * the row, maps each TabViewModel to its view in tabMap, and subscribes to selectObservable. Each
 * selection records currentTab, scrolls it into view and writes a new SelectorPositionModel into
 * the model's indicator. A global layout listener, registered while attached, recomputes the
 * indicator after each layout pass. The selected index is saved in a Bundle together with the
 * superclass state and is reapplied through the model's selection on restore.
 */
package com.veldavan.veldavan.common.views.tabs

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.adapter.ViewBinder
import tabs.selector.TabMode
import tabs.selector.TabSelectorModel
import tabs.selector.indicator.AnimationState
import tabs.selector.indicator.SelectorPositionModel
import tabs.selector.tab.TabView
import tabs.selector.tab.TabViewModel
import app.databinding2.ViewTabBarBinding
import app.image.glide.DisplayUtils
import app.rx.disposedBy
import com.veldavan.veldavan.R
import kotlin.math.max
import io.reactivex.disposables.CompositeDisposable

class TabBarView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyle: Int = 0) : FrameLayout(context, attrs, defStyle),
        ViewBinder<TabSelectorModel>, LifecycleObserver, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Null until bind runs; save then falls back to index 0 and restore selects nothing.
     */
    var viewModel: TabSelectorModel? = null
    val binding = ViewTabBarBinding.inflate(LayoutInflater.from(context), this, true)
    val disposables = CompositeDisposable()
    /**
     * Maps a selected TabViewModel to the view built for it; it is rebuilt on every bind.
     */
    val tabMap = hashMapOf<TabViewModel, TabView>()
    /**
     * Kept so that onGlobalLayout can reposition the indicator after sizes change.
     */
    var currentTab: TabView? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        when (context) {
            is LifecycleOwner -> context.lifecycle.addObserver(this)
        }
        // Needed for the save and restore callbacks below; the framework also needs the view to
        // have an id to save its state.
        setSaveEnabled(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        disposables.clear()
        // Also clears subscriptions held by the model's selection, not only this view's own.
        viewModel?.selection?.disposables?.clear()
        tabMap.clear()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    // Scrolls so that the tab is fully visible, keeping a 24dp margin to the edge.
    private fun updateScrollPosition(tabView: TabView) {
        val scrollView = binding.scrollView
        val child = scrollView.getChildAt(0)
        child?.let {
            // Scrolls only when the content is at least as wide as the scroll view.
            if (scrollView.width <= child.width) {
                val padding = DisplayUtils.dpToPx(24f, context)
                val endEdge = (tabView.x + tabView.width)
                // Example: scroll view 360px, tab at x 300 and 100px wide, padding 48px: endEdge
                // is 400 and scrollOverAmount is 88, so with scrollX below 88 the view scrolls to
                // 88 and the tab's end sits 48px from the right edge.
                val scrollOverAmount = (endEdge + padding) - scrollView.width

                if (scrollOverAmount > 0 && scrollOverAmount > scrollView.scrollX) {
                    scrollView.smoothScrollTo(scrollOverAmount.toInt(), tabView.y.toInt())
                } else if (tabView.x < scrollView.scrollX) {
                    val x = max(tabView.x.toInt() - padding, 0)
                    scrollView.smoothScrollTo(x, tabView.y.toInt())
                }
            }
        }
    }

    private fun setupSelector(viewModel: TabSelectorModel) {
        binding.selector.bind(viewModel.indicator)
        (viewModel.selectObservable
                .subscribe { tabViewModel ->
                    tabMap[tabViewModel]?.let { tabView ->
                        currentTab = tabView
                        updateScrollPosition(tabView)
                        updateIndicator(viewModel.indicator, tabView)
                    }
                }).disposedBy(disposables)
    }

    override fun bind(viewModel: TabSelectorModel) {
        this.viewModel = viewModel
        // Clearing before the rebuild stops old subscriptions from updating views that are about
        // to be removed.
        disposables.clear()
        binding.tabsLayout.removeAllViews()
        tabMap.clear()
        viewModel.tabs.forEachIndexed { index, child ->
            val view = TabView(context)
            view.viewModel = child
            view.binding.setTab(child)
            // Applies the tab text now instead of on the next frame, so the view has its content
            // when it is added.
            view.binding.executePendingBindings()
            binding.tabsLayout.addView(view)
            tabMap[child] = view

            // Dividers go only between tabs, so 11 tabs give 21 children in tabsLayout.
            if (index < viewModel.tabs.size - 1) {
                val dividerView = when (viewModel.mode) {
                    TabMode.SMALL -> {
                        FrameLayout(context).apply {
                            // SMALL mode uses a 1dp-wide line that fills the row's height.
                            layoutParams = ViewGroup.LayoutParams(DisplayUtils.dpToPx(1f, context), ViewGroup.LayoutParams.MATCH_PARENT)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.light_divider_color))
                        }
                    }
                    TabMode.LARGE, TabMode.SMALL_TEXT -> {
                        FrameLayout(context).apply {
                            layoutParams = ViewGroup.LayoutParams(DisplayUtils.dpToPx(1f, context), DisplayUtils.dpToPx(8f, context))
                            setBackgroundColor(ContextCompat.getColor(context, R.color.default_light_gray))
                        }
                    }
                    TabMode.DOTS -> {
                        ImageView(context).apply {

                            // DOTS mode uses a 3dp dot with 8dp margins on each side, 19dp between
                            // tabs.
                            val dotSize = DisplayUtils.dpToPx(3f, context)
                            val dotMargin = DisplayUtils.dpToPx(8f, context)
                            val params = ViewGroup.MarginLayoutParams(dotSize, dotSize)
                            params.setMargins(dotMargin, 0, dotMargin, 0)
                            layoutParams = params
                            setImageDrawable(context.resources.getDrawable(R.drawable.ic_dark_circle_small))
                        }
                    }
                }

                binding.tabsLayout.addView(dividerView)
            }
        }
        // Subscribes only after tabMap is filled, so early emissions find their views.
        setupSelector(viewModel)
        binding.executePendingBindings()
    }

    fun updateIndicator(animationState: AnimationState, tab: TabView) {
        // The indicator takes the tab's text width, sits at the text's x within the row, and its y
        // is the bottom of the text.
        val position = SelectorPositionModel(tab.textWidth.toFloat(), (tab.x + tab.textX),
                (tab.textY + tab.textHeight))

        // onGlobalLayout calls this on every layout pass; writing only when the position differs
        // avoids reassigning an unchanged value.
        if (animationState.position == null || animationState.position != position) {
            animationState.position = position
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached; onDetachedFromWindow and onDestroy remove it.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * Tab coordinates are final once layout has finished, so the indicator set here matches what
     * is drawn.
     */
    override fun onGlobalLayout() {
        viewModel?.let { viewModel ->
            currentTab?.let { tab ->
                updateIndicator(viewModel.indicator, tab)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state != null && state is Bundle) {
            // A missing key gives 0; selectAt has an effect only if bind ran before the framework
            // restores state.
            val savedTabIndex = state.getInt(SAVED_INSTANCE_TAB_INDEX, 0)
            viewModel?.selection?.selectAt(savedTabIndex)

            // Passes the unwrapped superclass state back, since onSaveInstanceState wrapped it in
            // the Bundle.
            super.onRestoreInstanceState(state.getParcelable(SAVED_INSTANCE_SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putParcelable(SAVED_INSTANCE_SUPER_STATE, superState)
        // Stores 0 when the view is unbound.
        bundle.putInt(SAVED_INSTANCE_TAB_INDEX, viewModel?.selectedIndex() ?: 0)

        return bundle
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Applies to tab views only; the dividers keep their default clickability.
        tabMap.forEach {
            it.value.isClickable = clickable
        }
    }

    companion object {
        /**
         * Bundle keys shared by save and restore, which must match.
         */
        private const val SAVED_INSTANCE_TAB_INDEX = "savedTabIndex"
        private const val SAVED_INSTANCE_SUPER_STATE = "superState"
    }
}
