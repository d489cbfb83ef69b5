/*
 * Draws a settings navigation row: its data-binding layout is inflated into a full-width,
 * content-high FrameLayout and bound to a SettingsNavigationViewModel, which also carries the
 * row's select callback.
 */
package app.settings.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.SettingsNavigationItemBinding

class SettingsNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<SettingsNavigationViewModel> {

    /**
     * Attached during property initialization, ahead of the init block.
     */
    val binding: SettingsNavigationItemBinding = SettingsNavigationItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: SettingsNavigationViewModel) {
        // The binding variable is named model here, unlike the viewModel of the header and info
        // rows.
        binding.setModel(viewModel)

        // Flushes pending bindings so the row is current before it is drawn.
        binding.executePendingBindings();
    }
}
