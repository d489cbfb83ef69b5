/*
 * Custom frame layout that shows the refinance footer, typed to FooterItem; it inflates its layout
 * binding into itself and exposes it through the binding property that BindingFrameLayout
 * declares.
 */
package app.refinance.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.RefinanceFooterBinding
import app.ui.BindingFrameLayout

class RefinanceFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BindingFrameLayout<RefinanceFooterBinding, FooterItem>(context, attrs, defStyle) {

    override val binding = RefinanceFooterBinding.inflate(LayoutInflater.from(context), this, true)

}
