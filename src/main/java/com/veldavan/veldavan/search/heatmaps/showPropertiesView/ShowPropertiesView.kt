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
import r0.p.g
import r0.p.j
import r0.p.k
import r0.p.r

class ShowPropertiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : BindingFrameLayout<ShowPropertiesBinding, MapVisibilityPresenter>(context, attrs, defStyleAttr), j {
    override val binding: ShowPropertiesBinding =
        ShowPropertiesBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        clipChildren = false
        clipToPadding = false
        if (context is k) context.c().a(this)
        binding.toggle.setOnTouchListener(NoOpTouchListener)
        binding.toggle.isClickable = false
    }

    @r(g.a.ON_DESTROY)
    fun onDestroy() {
        this.viewModel?.disposables?.e()
    }
}
