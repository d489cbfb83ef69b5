/*
 * Shows a LotSizeItem in an inflated layout and turns the user's typing into the item's
 * selectedValue. Tapping the row calls the item's onSelect and then focuses the search input with
 * the keyboard. Each text change is filtered, parsed and either stored or cleared, depending on
 * whether it equals the item's default.
 */
package app.lotsize.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.LotSizeDetailItemBinding
import app.ui.BindingFrameLayout
import app.extensions.core.ui.input.text.focusAndShowKeyboard
import app.util.digitsOnly

/**
 * Custom view to display [LotSizeItem] and receive input for the item
 * @see[BindingFrameLayout]
 */
class LotSizeDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : TextWatcher, BindingFrameLayout<LotSizeDetailItemBinding, LotSizeItem>(context, attrs, defStyle) {

    /**
     * The layout is inflated with attachToRoot set to true, so it becomes a child of this view.
     */
    override val binding: LotSizeDetailItemBinding
            = LotSizeDetailItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.setOnClickListener {
            viewModel?.onSelect?.invoke()
            binding.searchInput.focusAndShowKeyboard()
        }
        binding.searchInput.addTextChangedListener(this)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel?.apply {
            // If the text is null, or its filtered form is not a number (an empty string
            // included), the result is null and the selection is left as it was.
            val value = text?.toString()?.let { digitsOnly(it) }?.toFloatOrNull()
            if (value != null) {
                // Typing the default value clears the selection instead of storing it, and onEdit
                // is not called in that case.
                if (value == defaultValue) {
                    selectedValue = null
                } else {
                    selectedValue = value
                    onEdit()
                }
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
