/*
 * A card view that inflates a tab layout into itself and binds a TabModel. A click forces that tab
 * to be selected.
 */
package app.ui.tabs.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.CardTabBinding

class TabCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<TabModel> {

  private val binding: CardTabBinding = CardTabBinding.inflate(LayoutInflater.from(context), this, true)
  private var viewModel: TabModel? = null

  init {
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Clicks before the first bind do nothing, because viewModel is still null.
    setOnClickListener {
      viewModel?.apply {
        selectModel.ensureSelected()
        notifyChange()
      }
    }
  }

  override fun bind(item: TabModel) {
    val tabModel = item as TabModel

    // Rebinding is skipped when the same model comes back, which avoids repeated binding passes
    // during list updates.
    if (viewModel != tabModel) {
      viewModel = tabModel
      binding.setTab(tabModel)
      binding.executePendingBindings()
    }
  }
}
