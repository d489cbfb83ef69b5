/*
 * Sub-header row view, typed to a FindAgentSubHeaderBinding layout and SubHeaderItem data.
 */
package app.ui.findagent.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.FindAgentSubHeaderBinding
import app.ui.BindingFrameLayout

class SubHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  BindingFrameLayout<FindAgentSubHeaderBinding, SubHeaderItem>(context, attrs, defStyleAttr) {

  /**
   * Inflated with attachToParent true, so the layout becomes a child of this frame during
   * construction.
   */
  override val binding: FindAgentSubHeaderBinding = FindAgentSubHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
