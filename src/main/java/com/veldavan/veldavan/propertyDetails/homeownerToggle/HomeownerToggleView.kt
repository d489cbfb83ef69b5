/*
 * A two-card toggle for ownership state: tapping rightCard sends Public and tapping leftCard sends
 * Owner to the bound OwnershipSelector view model through updateState. Across instance-state
 * saves, the view model's current state is stored as a string in a Bundle next to the superclass
 * state. On restore it is parsed back with valueOf and pushed to the view model again.
 */
package com.veldavan.veldavan.propertyDetails.homeownerToggle

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding2.HomeownerToggleViewBinding
import app.property.ownership.OwnershipSelector
import app.ui.BindingFrameLayout

class HomeownerToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<HomeownerToggleViewBinding, OwnershipSelector>(context, attrs, defStyleAttr) {

  /**
   * Inflated with attachToParent true, so the layout root becomes this view's child.
   */
  override val binding: HomeownerToggleViewBinding = HomeownerToggleViewBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // Turning off clipping lets the child cards draw outside their own bounds and into this view's
    // padding.
    setClipChildren(false)
    setClipToPadding(false)
    binding.rightCard.setOnClickListener(ToggleOptionClickListener(0, this))
    binding.leftCard.setOnClickListener(ToggleOptionClickListener(1, this))
  }

  /**
   * index selects which state to send. The update is skipped silently while viewModel is null.
   */
  private class ToggleOptionClickListener(private val index: Int, private val toggleView: Any) : OnClickListener {
    override fun onClick(view: View) {
      when (index) {
        0 -> {
          (toggleView as HomeownerToggleView).viewModel?.updateState(OwnershipSelector.OwnershipState.Public)
        }
        1 -> {
          (toggleView as HomeownerToggleView).viewModel?.updateState(OwnershipSelector.OwnershipState.Owner)
        }
        else -> {
          throw NullPointerException()
        }
      }
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {

    // A state that is not a Bundle did not come from this view's onSaveInstanceState, so it goes
    // to super unchanged.
    if (state == null || state !is Bundle) {
      super.onRestoreInstanceState(state)
      return
    }

    val toggleState = state.getString("toggleState")
    // An empty string is what the save writes when there is no view model or state, so it means
    // nothing to restore. valueOf throws IllegalArgumentException for a name that matches no
    // OwnershipState constant.
    if (toggleState != null && toggleState.isNotEmpty()) {
      val ownershipState = OwnershipSelector.OwnershipState.valueOf(toggleState)
      // If the view model is not set yet when restore runs, the saved state is dropped.
      viewModel?.updateState(ownershipState)
    }
    super.onRestoreInstanceState(state.getParcelable("superState"))
  }

  override fun onSaveInstanceState(): Parcelable? {
    val parcelable = super.onSaveInstanceState()
    val bundle = Bundle()
    bundle.putParcelable("superState", parcelable)
    // Falls back to an empty string when there is no view model or no state, and restore treats
    // that as nothing saved.
    val toggleState = viewModel?.state?.toString() ?: ""
    bundle.putString("toggleState", toggleState)
    return bundle
  }
}
