/*
 * Shows the home value header row: the header layout is inflated into this frame at construction,
 * and bind hands it a HomeValueViewModel, rebinding only when the model differs from the bound
 * one.
 */
package app.dashboard.headervalue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.HomeValueHeaderBinding

class HomeValueHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<HomeValueViewModel> {

    private val binding = HomeValueHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var boundModel: HomeValueViewModel? = null

    init {
        // Full width and the height of its content, so the row spans the list.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(item: HomeValueViewModel) {
        if (item != boundModel) {
            boundModel = item
            binding.setItem(item)
            // Applies the binding now instead of on the next frame, so the row shows the new model
            // at once.
            binding.executePendingBindings()
        }
    }
}
