/*
 * Shows a toggle from ShowPropertiesBinding, driven by a MapVisibilityPresenter through
 * BindingFrameLayout. The view observes its host's lifecycle and, on destroy, disposes the
 * presenter's subscriptions.
 */
package com.veldavan.veldavan.search.heatmaps.showPropertiesView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import app.ui.BindingFrameLayout
import app.databinding2.ShowPropertiesBinding
import map.visibility.MapVisibilityPresenter
import map.visibility.NoOpTouchListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ShowPropertiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : BindingFrameLayout<ShowPropertiesBinding, MapVisibilityPresenter>(context, attrs, defStyleAttr), LifecycleObserver {
    override val binding: ShowPropertiesBinding =
        ShowPropertiesBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Turning off clipping of children and padding lets the toggle's content draw beyond this
        // view's bounds.
        clipChildren = false
        clipToPadding = false
        // The view registers only when its context is a LifecycleOwner; in any other host,
        // onDestroy is never called by a lifecycle.
        if (context is LifecycleOwner) context.lifecycle.addObserver(this)
        binding.toggle.setOnTouchListener(NoOpTouchListener)
        // The toggle is made non-clickable, and its touch listener is replaced with
        // NoOpTouchListener.
        binding.toggle.isClickable = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Does nothing if no presenter was ever bound or it has no disposables.
        this.viewModel?.disposables?.dispose()
    }
}
