/*
 * Shows a NoResultItem through a data-binding layout inflated into this full-width, content-height
 * FrameLayout.
 */
package app.search.noresult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.AddressNoResultBinding

class NoResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<NoResultItem> {

    private val binding = AddressNoResultBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each bind hands the item to the binding as its model and runs pending bindings at once, so
     * the row shows the new item before the next frame.
     */
    override fun bind(item: NoResultItem) {
        val viewModel = item as NoResultItem
        with(binding) {
            setModel(viewModel)
            executePendingBindings()
        }
    }
}
