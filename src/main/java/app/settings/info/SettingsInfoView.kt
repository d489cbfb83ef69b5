/*
 * Draws a settings info row by inflating its data-binding layout into a full-width, content-high
 * FrameLayout and handing the layout a SettingsInfoViewModel when bound.
 */
package app.settings.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.SettingsInfoItemViewBinding

class SettingsInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<SettingsInfoViewModel> {

    /**
     * Attached to this view during property initialization, before init sets the layout params.
     */
    val binding: SettingsInfoItemViewBinding = SettingsInfoItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The binding variable is viewModel, matching the header row.
     */
    override fun bind(viewModel: SettingsInfoViewModel) {
        binding.setViewModel(viewModel)

        // Applies the model at once so a reused row shows the new values without waiting a frame.
        binding.executePendingBindings();
    }
}
