/*
 * Row view for one saved search, which inflates its layout and attaches it to itself so the base
 * class can bind a SavedSearchItem.
 */
package app.saved

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.SavedSearchBinding as ViewSavedSearchBinding
import app.ui.BindingFrameLayout

class SavedSearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BindingFrameLayout<ViewSavedSearchBinding, SavedSearchItem>(context, attrs, defStyleAttr) {

    override val binding = ViewSavedSearchBinding.inflate(LayoutInflater.from(context), this, true)
}
