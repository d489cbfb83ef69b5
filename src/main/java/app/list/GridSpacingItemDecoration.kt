/*
 * Splits a horizontal gap between grid columns so the columns keep equal width, and adds vertical
 * spacing above every row but the first; any other layout manager throws.
 */
package app.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Class to insert item spacing manually in a GridLayoutManager
 */
class GridSpacingItemDecoration(
    context: Context,
    @DimenRes horizontalSpacingRes: Int,
    @DimenRes verticalSpacingRes: Int
) : RecyclerView.ItemDecoration() {
    private val horizontalSpacing: Int = context.resources.getDimensionPixelSize(horizontalSpacingRes)
    private val verticalSpacing: Int = context.resources.getDimensionPixelSize(verticalSpacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val gridLayoutManager = parent.layoutManager as? GridLayoutManager
            ?: throw Exception("Only supported with GridLayoutManager")

        val itemPosition = parent.getChildAdapterPosition(view)
        // The column is the position modulo spanCount, which matches the grid when every item
        // spans one cell.
        val column = itemPosition % gridLayoutManager.spanCount
        outRect.apply {
            left = column * horizontalSpacing / gridLayoutManager.spanCount
            // With spacing 30 over 3 columns, left/right come out as 0/20, 10/10 and 20/0, so each
            // column loses 20 px and neighbouring gaps sum to 30.
            right = horizontalSpacing - (column + 1) * horizontalSpacing / gridLayoutManager.spanCount

            if (itemPosition >= gridLayoutManager.spanCount) {
                top = verticalSpacing
            }
        }
    }
}
