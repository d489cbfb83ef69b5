/*
 * Number-formatted text field that writes typed square footage into the bound SquareFootInputModel
 * and calls its onDone when the keyboard's done action fires. Edits pass through a debouncing
 * watcher before reaching the model, and onBind writes the model's value back into the field.
 */
package app.ui.home.squarefoot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.databinding2.SquareFootInputerBinding
import app.text.DebouncingTextWatcher
import app.ui.BindingFrameLayout
import app.extensions.core.ui.input.text.focusAndShowKeyboard
import app.input.TextChangeAction
import app.mortgage.NumberFormatter

class SquareFootInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<SquareFootInputerBinding, SquareFootInputModel>(context, attrs, defStyleAttr) {

    override val binding: SquareFootInputerBinding = SquareFootInputerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.squareFootEditText.apply {
            NumberFormatter.setupNumberFormattedEditText(this)
        }
        // The 2000000000 limit is below Int.MAX_VALUE (2147483647), which the parse into an Int
        // below relies on.
        binding.squareFootEditText.addTextChangedListener(DebouncingTextWatcher(binding.squareFootEditText,
            maxValue = 2000000000L,
            onTextChanged = TextChangeAction {
                (it as String?)?.let {
                    this@SquareFootInputView.viewModel?.apply {
                        // Formatting commas are removed before parsing, so "1,250" stores 1250;
                        // empty or unparsable text stores 0.
                        squareFeet = it.replace(",", "").toIntOrNull() ?: 0
                    }
                }
            })
        )

        // Focus and the keyboard are requested 80 ms later through the root view's queue, not
        // during construction.
        binding.root.postDelayed({
            binding.squareFootEditText.focusAndShowKeyboard()
        }, 80L)

        binding.squareFootEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel?.onDone?.invoke()
            }
            // Returning false leaves the editor's default done handling in place.
            false
        }
    }

    override fun onBind(model: SquareFootInputModel) {
        // Shows the number without commas, so an empty model shows "0"; setText also sends the
        // text to the watcher.
        binding.squareFootEditText.setText(model.squareFeet.toString())
    }
}
