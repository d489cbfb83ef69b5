/*
 * Divider view that gives BindingFrameLayout a SearchSectionDivider binding, whose layout is
 * inflated into this view and attached as its child when the view is built.
 */
package app.search.divider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.SearchSectionDividerBinding
import app.ui.BindingFrameLayout

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<SearchSectionDividerBinding, DividerItem>(context, attrs, defStyleAttr) {

    override val binding = SearchSectionDividerBinding.inflate(LayoutInflater.from(context), this, true)

}
