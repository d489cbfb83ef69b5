/*
 * A frame layout that shows a LabelHeaderItem through a HomeOwnerLabelHeaderBinding, inflated with
 * attachToParent true so the header layout becomes this view's child as soon as it is constructed.
 */
package c.a.a.d.a.labelheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.HomeOwnerLabelHeaderBinding
import app.ui.BindingFrameLayout

class LabelHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<HomeOwnerLabelHeaderBinding, LabelHeaderItem>(context, attrs, defStyleAttr) {

    override val binding: HomeOwnerLabelHeaderBinding = HomeOwnerLabelHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
