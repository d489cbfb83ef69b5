package app.refinance.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ViewRefinanceFooterBinding
import app.ui.BindingFrameLayout

class RefinanceFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BindingFrameLayout<ViewRefinanceFooterBinding, FooterItem>(context, attrs, defStyle) {

    override val binding = ViewRefinanceFooterBinding.inflate(LayoutInflater.from(context), this, true)

}
