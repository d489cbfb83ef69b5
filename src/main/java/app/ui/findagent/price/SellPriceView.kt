package app.ui.findagent.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.common.text.DebouncingTextWatcher
import app.databinding2.ViewFindAgentSellPriceBinding
import app.ui.BindingFrameLayout
import search.boundary.JsonMapper
import search.boundary.PriceFormat

class SellPriceView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BindingFrameLayout<ViewFindAgentSellPriceBinding, SellPriceViewModel>(context, attrs, defStyleAttr) {

  override fun getBinding(): ViewFindAgentSellPriceBinding = this.binding

  private val binding = ViewFindAgentSellPriceBinding.inflate(LayoutInflater.from(context), this, true)

  override fun onBind(viewModel: SellPriceViewModel) {
    binding.editText.onFocusChangeListener = PriceFocusListener(viewModel)
    binding.editText.addTextChangedListener(
      DebouncingTextWatcher(binding.editText,
        true,
        maxValue = 2_000_000_000,
        mapper = PriceFormat(JsonMapper)
      ))
    binding.editText.imeOptions = if (viewModel.isLastField) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT

  }
}
