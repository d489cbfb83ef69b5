/*
 * Draws a settings header row: its data-binding layout is inflated into a full-width, content-high
 * FrameLayout and given a SettingsHeaderViewModel on bind.
 */
package app.settings.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.SettingsHeaderBinding

class SettingsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<SettingsHeaderViewModel> {

    val binding: SettingsHeaderBinding = SettingsHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Width matches the parent and height wraps the content, so a row created in code fills
        // the list width.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: SettingsHeaderViewModel) {
        binding.setViewModel(viewModel)

        // Flushes the binding so the bound values apply now rather than on the next frame.
        binding.executePendingBindings();
    }
}
