/*
 * Row view that inflates a ViewDividerBinding into itself and accepts IdItem models. Binding reads
 * nothing from the item.
 */
package c.a.a.e0.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ViewDividerBinding

class ItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<IdItem> {

  val binding: ViewDividerBinding = ViewDividerBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // Full width and content height. These are set here because a view built in code has no params
    // from a parent.
    layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
  }

  override fun bind(viewModel: IdItem) {
    // Applies any pending data-binding changes at once instead of waiting for the next frame.
    binding.executePendingBindings()
  }
}
