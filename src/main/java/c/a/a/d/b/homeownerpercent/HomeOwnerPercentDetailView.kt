/*
 * Connects a tappable row and its number-formatted input to a HomeOwnerPercentViewModel. A tap
 * calls onSelect, then focuses the input and shows the keyboard. Text from the TimedTextWatcher is
 * parsed as a Float. It goes into value, with onEdit called, when it differs from initialValue.
 * When it matches, value is cleared to null.
 */
package c.a.a.d.b.homeownerpercent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.BindingFrameLayout
import app.mortgage.NumberFormatter
import app.text.TimedTextWatcher
import app.databinding2.HomeOwnerPercentDetailBinding
import app.extensions.core.ui.input.text.focusAndShowKeyboard
import app.extensions.core.ui.input.text.toNumber

public class HomeOwnerPercentDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<HomeOwnerPercentDetailBinding, HomeOwnerPercentViewModel>(context, attrs, defStyleAttr) {

    override val binding = HomeOwnerPercentDetailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            root.setOnClickListener {
                viewModel?.onSelect?.invoke()
                input.focusAndShowKeyboard()
            }

            with(input) {
                NumberFormatter.setupNumberFormattedEditText(this)
                addTextChangedListener(
                    TimedTextWatcher(
                        this,
                        onTextChanged = { s ->
                            viewModel?.let { vm ->
                                if (s == null) return@let

                                // If parsing fails, the change is dropped and value keeps its last
                                // setting.
                                val value = s.toNumber()?.toFloatOrNull() ?: return@let

                                // The Float match is exact: with initialValue 3.5f, typing 3.5
                                // clears value. A null initialValue never matches, so every parsed
                                // number is an edit.
                                if (value == vm.initialValue) {
                                    vm.value = null
                                } else {
                                    vm.value = value
                                    vm.onEdit()
                                }
                            }
                        }
                    )
                )
            }
        }
    }
}
