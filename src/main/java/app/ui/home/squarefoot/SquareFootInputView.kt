package app.ui.home.squarefoot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.databinding2.SquareFootInputerBinding
import app.text.DebouncingTextWatcher
import app.ui.BindingFrameLayout
import c.e.a.a.d.o.s
import search.boundary.JsonMapper
import search.boundary.NumberFormatter

class SquareFootInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<SquareFootInputModel, SquareFootInputerBinding>(context, attrs, defStyleAttr) {

    override val binding: SquareFootInputerBinding = SquareFootInputerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.editText.apply {
            NumberFormatter.setupNumberFormattedEditText(this)
        }
        binding.editText.addTextChangedListener(DebouncingTextWatcher(binding.editText,
            debounceTime = 2000000000L,
            didChange = JsonMapper {
                (it as String?)?.let {
                    this@SquareFootInputView.viewModel?.apply {
                        squareFeet = it.replace(",", "").toIntOrNull() ?: 0
                    }
                }
            })
        )

        binding.root.postDelayed({
            s.W0(binding.editText)
        }, 80L)

        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel?.onDone?.invoke()
            }
            false
        }
    }

    override fun onBind(model: SquareFootInputModel) {
        binding.editText.setText(model.squareFeet.toString())
    }
}
