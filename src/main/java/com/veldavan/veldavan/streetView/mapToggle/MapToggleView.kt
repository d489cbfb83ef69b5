/*
 * Hosts the map-toggle layout in a wrap-content frame and hands a MapToggleViewModel's tabs to the
 * inflated tab bar. bind pushes the tabs, then flushes pending data bindings so the layout shows
 * them at once.
 */
package com.veldavan.veldavan.streetView.mapToggle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.MapToggleBinding
import app.map.toggle.MapToggleViewModel

class MapToggleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<MapToggleViewModel> {

    private val binding: MapToggleBinding = MapToggleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Children may draw outside this frame's bounds and padding, so the tab bar is not cut off
        // at its edges.
        clipChildren = false
        clipToPadding = false
    }

    override fun bind(viewModel: MapToggleViewModel) {
        binding.tabBar.bind(viewModel.tabs)
        binding.executePendingBindings()
    }
}
