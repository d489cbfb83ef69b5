package app.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.DisplayUtils

/**
 * Helper class to add padding to the items of a RecyclerView that pass the filter;
 * the top padding is only added to the first item
 */
class FilteredPaddingItemDecoration(
    leftDP: Float,
    topDP: Float,
    rightDP: Float,
    bottomDP: Float,
    context: Context,
    private val filter: ((View) -> Boolean)? = null
) : RecyclerView.ItemDecoration() {

    /**
     * Converted once at construction; later density changes are not picked up.
     */
    private val left = DisplayUtils.dpToPx(leftDP, context)
    private val top = DisplayUtils.dpToPx(topDP, context)
    private val right = DisplayUtils.dpToPx(rightDP, context)
    private val bottom = DisplayUtils.dpToPx(bottomDP, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rejected views keep the zero offsets RecyclerView starts each call with.
        if (filter != null && filter.invoke(view) == false) {
            return
        }

        val position = parent.getChildAdapterPosition(view)
        // Only adapter position 0 gets top space; a view with no adapter position gets none.
        // Spacing between items comes from bottom alone.
        if (position == 0) {
            outRect.top = top
        }
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
    }
}
