/*
 * Connects a tappable row with a free-text field to a HomeOwnerStringViewModel. The view acts as
 * the field's own TextWatcher. A tap calls onSelect, then focuses the field and shows the
 * keyboard. Every text change copies the whole text into the view model's text, with no comparison
 * and no onEdit callback.
 */
package c.a.a.d.b.homeownerstring

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.BindingFrameLayout
import app.databinding2.HomeOwnerStringDetailItemBinding
import app.extensions.core.ui.input.text.focusAndShowKeyboard

class HomeOwnerStringDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<HomeOwnerStringDetailItemBinding, HomeOwnerStringViewModel>(context, attrs, defStyleAttr), TextWatcher {

    override val binding = HomeOwnerStringDetailItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The row fills its parent's width and wraps its own height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        with(binding) {
            root.setOnClickListener {
                viewModel?.onSelect?.invoke()
                editText.focusAndShowKeyboard()
            }

            // The view registers itself, so only the onTextChanged override below does any work.
            editText.addTextChangedListener(this@HomeOwnerStringDetailView)
        }
    }

    override fun afterTextChanged(p0: Editable?) = Unit

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    /**
     * Changes that arrive while no view model is bound are lost, and a null sequence sets text to
     * null.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val vm = viewModel ?: return
        vm.text = s?.toString()
    }
}
