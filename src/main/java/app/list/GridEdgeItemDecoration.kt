/*
 * Gives the first item start space on the left and end space on the right, the last item start
 * space on the right only, and every other item end space on the right only.
 */
package app.list

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Class to add horizontal space between items, with extra start space on the first item (based on the index)
 */
class GridEdgeItemDecoration(@DimenRes private val startSpaceRes: Int, @DimenRes private val endSpaceRes: Int)
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val startSpace = parent.context.resources.getDimension(startSpaceRes).toInt()
        val endSpace = parent.context.resources.getDimension(endSpaceRes).toInt()
        val position = parent.getChildAdapterPosition(view)
        // Adapters that are not BaseRecyclerAdapter give 0 here, so no item matches the last-item
        // branch.
        val maxItemCount = (parent.adapter as? BaseRecyclerAdapter<*>)?.itemCount ?: 0

        if (position == 0) {
            outRect.set(startSpace, 0, endSpace, 0)
        } else if (position == maxItemCount - 1) {
            outRect.set(0, 0, startSpace, 0)
        } else {
            outRect.set(0, 0, endSpace, 0)
        }
    }
}
