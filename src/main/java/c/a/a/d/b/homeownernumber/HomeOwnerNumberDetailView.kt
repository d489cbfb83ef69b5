/*
 * Connects a tappable row and its number-formatted edit field to a HomeOwnerNumberViewModel.
 * Tapping the row calls the view model's onSelect, then focuses the field and shows the keyboard.
 * Each change the watcher reports is parsed to an Int. If it differs from initialValue, it is
 * stored in value and onEdit is called. If it matches, value is reset to null, so only a change
 * counts as an edit.
 */
package c.a.a.d.b.homeownernumber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.BindingFrameLayout
import app.mortgage.NumberFormatter
import app.text.DebouncingTextWatcher
import app.databinding2.HomeOwnerNumberDetailBinding
import app.extensions.core.ui.input.text.focusAndShowKeyboard
import app.extensions.core.ui.input.text.toNumber

class HomeOwnerNumberDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<HomeOwnerNumberDetailBinding, HomeOwnerNumberViewModel>(context, attrs, defStyleAttr) {

    override val binding = HomeOwnerNumberDetailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            // If no view model is bound, onSelect is skipped but the field still gets focus and
            // the keyboard.
            root.setOnClickListener {
                viewModel?.onSelect?.invoke()
                editText.focusAndShowKeyboard()
            }

            with(editText) {
                NumberFormatter.setupNumberFormattedEditText(this)
                addTextChangedListener(
                    DebouncingTextWatcher(
                        this,
                        maxValue = 2_000_000_000L,
                        onTextChanged = { s ->
                            viewModel?.let { vm ->
                                if (s == null) {
                                    return@let
                                }

                                // If the text does not parse or does not fit an Int, the change is
                                // dropped and the previous value is kept.
                                val value = s.toNumber()?.toIntOrNull() ?: return@let

                                // For example, with initialValue 250000, typing 250000 sets value
                                // to null with no onEdit, while 260000 sets value and calls
                                // onEdit. With no initialValue, every parsed number counts as an
                                // edit.
                                if (vm.initialValue == null || value != vm.initialValue) {
                                    vm.value = value
                                    vm.onEdit()
                                } else {
                                    vm.value = null
                                }
                            }
                        }
                    )
                )
            }
        }
    }
}
