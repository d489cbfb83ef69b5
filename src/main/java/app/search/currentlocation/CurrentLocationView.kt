/*
 * Shows a current-location row whose whole area is clickable; bind stores the item, and a click
 * listener set once reads it later.
 */
package app.search.currentlocation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.CurrentLocationViewBinding

class CurrentLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<CurrentLocationItem> {

    private val binding = CurrentLocationViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: CurrentLocationItem? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The listener looks up the stored item on each click, so after rebinding it calls the
        // newest callback; before bind, or with a null onClick, a click does nothing.
        setOnClickListener {
            viewModel?.onClick?.invoke()
        }
    }

    override fun bind(item: CurrentLocationItem) {
        viewModel = item as CurrentLocationItem
        with(binding) {
            executePendingBindings()
        }
    }
}
