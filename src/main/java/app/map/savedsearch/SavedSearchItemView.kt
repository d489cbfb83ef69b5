/*
 * Row view that inflates its binding layout into itself and, when bound, hands a filter item to
 * that binding. It is created per row by the class-matching delegate in the save-search prompt.
 */
package app.map.savedsearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.SavedSearchItemBinding

class SavedSearchItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ViewBinder<SavedSearchFilterItem> {

    private val binding = SavedSearchItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Rows span the list's width and size their height to the filter text.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(data: SavedSearchFilterItem) {
        binding.setSavedSearch(data)
        // Applies the binding at once rather than on the next frame, so the row already holds its
        // new text when it is measured.
        binding.executePendingBindings()
    }
}
