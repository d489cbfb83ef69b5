/*
 * Gives every item spacing pixels on its right, top and bottom, and a left gap only to the item at
 * adapter position 0, so neighbours share a single gap.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val lp = view.layoutParams as RecyclerView.LayoutParams
        val position = lp.viewLayoutPosition

        outRect.set(0, 0, 0, 0)

        // Despite its name, itemCount holds this view's adapter position, which is -1
        // (NO_POSITION) while the view is not bound to an adapter item.
        val itemCount = parent.getChildAdapterPosition(view)

        if (itemCount == 0) {
            outRect.left = spacing
        }

        outRect.right = spacing
        outRect.top = spacing
        outRect.bottom = spacing
    }
}
