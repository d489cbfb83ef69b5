/*
 * Wires the selling-price field to its view model: focus reports analytics, debounced edits are
 * parsed into an integer price for the model's callback, and the keyboard action follows field
 * position.
 */
package app.ui.findagent.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.text.DebouncingTextWatcher
import app.databinding2.FindAgentSellPriceBinding
import app.ui.BindingFrameLayout

class SellPriceView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BindingFrameLayout<FindAgentSellPriceBinding, SellPriceViewModel>(context, attrs, defStyleAttr) {

  override val binding: FindAgentSellPriceBinding = FindAgentSellPriceBinding.inflate(LayoutInflater.from(context), this, true)

  private var priceWatcher: DebouncingTextWatcher? = null

  override fun onBind(viewModel: SellPriceViewModel) {
    binding.editText.onFocusChangeListener = PriceFocusListener(viewModel)
    // Drops the watcher from an earlier bind so a rebound view does not keep feeding an old view
    // model.
    priceWatcher?.let { binding.editText.removeTextChangedListener(it) }
    // Non-digits are stripped before parsing, so "$1,250,000" gives 1250000; empty or over-large
    // text gives null.
    val watcher = DebouncingTextWatcher(binding.editText,
        maxValue = 2_000_000_000
      ) { price -> viewModel.onPriceChanged(price?.filter { it.isDigit() }?.toIntOrNull()) }
    priceWatcher = watcher
    binding.editText.addTextChangedListener(watcher)
    binding.editText.imeOptions = if (viewModel.isLastField) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT

  }
}
