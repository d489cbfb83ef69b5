/*
 * Renders one legend entry as a rounded colour swatch beside its bound label.
 */
package app.heatmap.scale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.adapter.ViewBinder
import app.databinding2.ViewHeatmapScaleItemBinding
import app.image.glide.DisplayUtils
import app.ui.util.loadRoundedColor

class ScaleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : LinearLayout(context, attrs, defStyleAttrs), ViewBinder<ScaleItem> {
    /**
     * Attaches the inflated layout directly to this view.
     */
    private val binding = ViewHeatmapScaleItemBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(viewModel: ScaleItem) {
        // Uses a 7dp corner radius, converted to pixels for this screen's density.
        binding.scaleIcon.loadRoundedColor(viewModel.color, DisplayUtils.dpToPx(7f, context))
        binding.setViewModel(viewModel)
        // Applies bindings immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
