/*
 * Shows an AddressHeaderItem by inflating a data-binding layout into this FrameLayout and handing
 * it the item as its model on each bind.
 */
package app.search.addressheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.AddressHeaderBinding

class AddressHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ViewBinder<AddressHeaderItem> {

    private val binding = AddressHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Sets the item as the binding's model, then executes pending bindings so the views update at
     * once rather than on the next frame.
     */
    override fun bind(item: AddressHeaderItem) {
        val viewModel = item as AddressHeaderItem
        with(binding) {
            setModel(viewModel)
            executePendingBindings()
        }
    }
}
