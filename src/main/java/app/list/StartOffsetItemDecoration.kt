package app.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.DisplayUtils

/**
 * Helper class to add a left offset to every item of a RecyclerView except the first
 */
class StartOffsetItemDecoration(offsetDp: Float, context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Converted once at construction.
     */
    private val offset = DisplayUtils.dpToPx(offsetDp, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Everything but adapter position 0 is offset, including views whose position is
        // RecyclerView.NO_POSITION.
        if (position != 0) {
            outRect.left = offset
        }
    }
}
