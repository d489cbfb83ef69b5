package app.ui.findagent.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ViewFindAgentSubHeaderBinding
import app.ui.BindingFrameLayout

class SubHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  BindingFrameLayout<ViewFindAgentSubHeaderBinding, SubHeaderItem>(context, attrs, defStyleAttr) {

  override fun getBinding(): ViewFindAgentSubHeaderBinding = this.binding

  private val binding = ViewFindAgentSubHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
