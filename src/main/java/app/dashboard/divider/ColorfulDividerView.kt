/*
 * Shows the coloured divider row by inflating its binding into itself; the BindingFrameLayout base
 * is typed with that binding and ColorfulDividerItem.
 */
package app.dashboard.divider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ColorfulDividerBinding
import app.ui.BindingFrameLayout

class ColorfulDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<ColorfulDividerBinding, ColorfulDividerItem>(context, attrs, defStyleAttr) {

    /**
     * attachToRoot true makes the layout a child of this view during construction.
     */
    override val binding: ColorfulDividerBinding = ColorfulDividerBinding.inflate(LayoutInflater.from(context), this, true)
}
