/*
 * A full-screen overlay that inflates its layout into itself and passes a tap on the unlock button
 * to the view model's selection callback. The tap does nothing while no view model or callback is
 * set.
 */
package com.veldavan.veldavan.homeOwner.lockedView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.BindingFrameLayout
import app.databinding2.HomeOwnerLockViewBinding as ViewHomeOwnerLockBinding
import homeowner.property.PropertySelectionViewModel

class HomeOwnerLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<ViewHomeOwnerLockBinding, PropertySelectionViewModel>(context, attrs, defStyleAttr) {

    override val binding: ViewHomeOwnerLockBinding =
        ViewHomeOwnerLockBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A clickable container consumes touches, so taps on the overlay do not fall through to
        // the views underneath it.
        binding.lockContainer.isClickable = true
        binding.unlockButton.setOnClickListener {
            viewModel?.selectionCallback?.invoke()
        }
    }
}
