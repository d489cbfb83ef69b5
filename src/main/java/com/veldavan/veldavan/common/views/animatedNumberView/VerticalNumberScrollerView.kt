/*
 * Shows one digit column: a vertical RecyclerView holding rows 0 to 9, scrolled to the digit held
 * by a bound DigitItem. On bind it jumps straight to the current value. After that, debounced
 * value updates are delivered on the main thread to a ScrollerNumberConsumer built on this view. A
 * custom layout manager slows smooth scrolls, and detaching snaps the list back to the current
 * value so it shows the right digit again after reattaching. Touches are intercepted so the list
 * cannot be scrolled by hand.
 */
package com.veldavan.veldavan.common.views.animatedNumberView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.databinding2.VerticalNumberScrollerBinding
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.ui.BindingFrameLayout
import app.ui.number.DigitItem
import app.ui.number.NumberTextDelegate
import app.ui.number.NumberTextItem
import app.ui.number.ScrollerNumberConsumer
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class VerticalNumberScrollerView(
    context: Context,
    textSize: Float,
    textColor: Int,
    fontFamily: Typeface
) : BindingFrameLayout<VerticalNumberScrollerBinding, DigitItem>(context), LifecycleObserver {

    override val binding: VerticalNumberScrollerBinding =
        VerticalNumberScrollerBinding.inflate(LayoutInflater.from(context), this, true)
    private val disposables = CompositeDisposable()
    val adapter = ItemAdapter(listOf(NumberTextDelegate(textSize, textColor, fontFamily)))

    init {
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
        setLayoutParams(ViewGroup.LayoutParams(-2, -1))
        // Rows are in order 0 to 9, so an adapter position equals the digit it shows; the
        // scrollToPosition calls rely on this.
        adapter.replaceItems(
            listOf(
                NumberTextItem(0), NumberTextItem(1), NumberTextItem(2), NumberTextItem(3), NumberTextItem(4),
                NumberTextItem(5), NumberTextItem(6), NumberTextItem(7), NumberTextItem(8), NumberTextItem(9)
            )
        )
        // Orientation 1 is vertical.
        binding.numberList.layoutManager = object : LinearLayoutManager(context, 1, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                // Scrolls twelve times slower than the default smooth scroll.
                val linearSmoothScroller = object : LinearSmoothScroller(context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return super.calculateSpeedPerPixel(displayMetrics) * 12.0f
                    }
                }
                // The target must be set before startSmoothScroll is called.
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
        binding.numberList.adapter = adapter
    }

    override fun onBind(viewModel: DigitItem) {
        disposables.clear()
        // Positions the list without animation, treating an empty subject as 0, so a rebound view
        // starts on its digit instead of scrolling to it.
        binding.numberList.scrollToPosition(viewModel.numberSubject.value ?: 0)
        // Only the last value of a burst is passed on, once 25 ms pass without a new one; for
        // example, 3, 4, 5 emitted 10 ms apart yield only 5. debounce emits on RxJava's
        // computation scheduler, hence the switch to the main thread.
        val debounced = viewModel.valueObservable.debounce(25L, TimeUnit.MILLISECONDS)
        val disposable = debounced.observeOnMainObservable().subscribe(ScrollerNumberConsumer<Int>(this))
        disposable.disposedBy(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Copied to a local so the null check also covers the use below.
        val currentViewModel = viewModel
        if (currentViewModel != null) {
            val position = currentViewModel.numberSubject.value ?: 0
            binding.numberList.scrollToPosition(position)
        }
    }

    // Children never receive touches; scrolling is driven only by the bound number.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
