/*
 * A footer for the edit-details screen whose action button calls onFinishSelected on the bound
 * LoadingItem, but only when a model is bound.
 */
package com.veldavan.veldavan.homeOwner.editDetails.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.BindingFrameLayout
import app.databinding2.HomeOwnerDetailsFooterBinding
import app.loading.state.LoadingItem

class HomeOwnerEditDetailsFooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<HomeOwnerDetailsFooterBinding, LoadingItem>(context, attrs, defStyleAttr) {
    override val binding = HomeOwnerDetailsFooterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.actionButton.setOnClickListener {
            viewModel?.apply {
                // Taps while loading are ignored, so repeated taps cannot trigger finishing again.
                if (!isLoading()) {
                    onFinishSelected()
                }
            }
        }
    }
}
