/*
 * A full-width list row inflates its LoaderBinding layout once, when it is constructed, and serves
 * as a ViewBinder for EmptyItem.
 */
package com.veldavan.veldavan.adapter.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import app.adapter.ViewBinder
import c.a.a.e0.empty.EmptyItem
import app.databinding2.LoaderBinding

class LoaderView : FrameLayout, ViewBinder<EmptyItem> {

    val binding: LoaderBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Passing true attaches the inflated layout to this FrameLayout, so no addView call is
        // needed.
        binding = LoaderBinding.inflate(LayoutInflater.from(context), this, true)

        // The width matches the parent and the height wraps the inflated content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: EmptyItem) {
        // Applies pending data bindings now instead of on the next frame, and the item itself is
        // never read.
        binding.executePendingBindings()
    }
}
