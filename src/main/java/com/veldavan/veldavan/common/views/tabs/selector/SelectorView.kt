/*
 * Hosts the inflated selector layout and drives its indicator with a TimeAnimator. Each bind
 * stores the AnimationState, hands it to the binding, sets firstLoad, ends any previous animator
 * and starts a new one whose tick listener is a PositionAnimator built from this view. The
 * animator is paused while the view's aggregated visibility is hidden and resumed when it is
 * shown. It is ended on ON_DESTROY, but only when the context is a LifecycleOwner.
 */
package com.veldavan.veldavan.common.views.tabs.selector

import android.animation.TimeAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ViewSelectorBinding
import tabs.selector.indicator.AnimationState
import tabs.selector.indicator.PositionAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class SelectorView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<AnimationState>, LifecycleObserver {

    // Passing true attaches the inflated layout as a child of this FrameLayout.
    private val binding = ViewSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    // Set only by bind, so reading it earlier throws UninitializedPropertyAccessException.
    lateinit var viewModel: AnimationState
    private var animator: TimeAnimator? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // With any other context, no lifecycle observer is registered, so onDestroy is never
        // triggered and the animator is not ended by it.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun bind(viewModel: AnimationState) {
        this.viewModel = viewModel
        binding.setViewModel(viewModel)

        // Set on every bind, before the new animator starts ticking.
        viewModel.firstLoad = true

        // Cancel current animation.
        animator?.end()

        // Update animation.
        animator = TimeAnimator().apply {
            // The listener receives the view, not the state, and can reach the state through
            // viewModel, which is already assigned above.
            setTimeListener(PositionAnimator(this@SelectorView))
            start()
        }
        // Applies the new state to the views now instead of on the next frame.
        binding.executePendingBindings()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        animator?.end()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        // Pause the animator while hidden and resume it when shown again.
        if (isVisible) {
            animator?.run {
                if (isPaused) {
                    resume()
                }
            }
        } else {
            animator?.run {
                if (isRunning) {
                    pause()
                }
            }
        }
    }
}
