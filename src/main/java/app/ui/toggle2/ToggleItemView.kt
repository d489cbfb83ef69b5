/*
 * Row view for ToggleItem. It inflates its layout into itself, fills the parent's width and
 * applies each bound item immediately. The toggle control itself is made unresponsive to touch.
 */
package app.ui.toggle2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.SettingsToggleItemBinding

class ToggleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<ToggleItem> {

    private val binding = SettingsToggleItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The listener returns false, so it consumes nothing. Making the toggle non-clickable
        // stops it handling taps itself, which lets touches fall through to the containing row.
        with(binding.itemToggle) {
            setOnTouchListener(TouchIgnoringListener)
            isClickable = false
        }
    }

    override fun bind(viewModel: ToggleItem) {
        // Applied at once so that a recycled row shows the new item's checked state without
        // waiting a frame.
        binding.setItem(viewModel)
        binding.executePendingBindings()
    }

}
