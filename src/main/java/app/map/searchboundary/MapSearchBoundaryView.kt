/*
 * Alert view that inflates its layout through data binding and forwards select-button clicks to
 * the onSelect of the bound BoundarySelectViewModel; clicks before any bind do nothing.
 */
package app.map.searchboundary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ViewMapSearchBoundaryViewBinding
import app.adapter.ViewBinder
import app.map.alert.AlertView

class MapSearchBoundaryView @JvmOverloads constructor(context: Context,
                                                      attributeSet: AttributeSet? = null,
                                                      defStyle : Int = 0)
  : AlertView(context, attributeSet, defStyle),
    ViewBinder<BoundarySelectViewModel> {

  private var viewModel: BoundarySelectViewModel? = null
  internal val binding: ViewMapSearchBoundaryViewBinding

  init {
    binding = ViewMapSearchBoundaryViewBinding.inflate(LayoutInflater.from(context), this, true)
    binding.selectButton.setOnClickListener { viewModel?.onSelect?.invoke() }
  }

  override fun bind(viewModel: BoundarySelectViewModel) {
    // Binding the same model again is skipped; a new model is stored and its pending bindings are
    // flushed at once.
    if (this.viewModel != viewModel) {
      this.viewModel = viewModel
      binding.executePendingBindings()
    }
  }
}
