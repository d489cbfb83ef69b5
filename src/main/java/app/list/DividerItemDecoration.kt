/*
 * Draws the divider at the top of every attached child after the first, across the list's width
 * less its horizontal padding and the extra padding on each side.
 */
package app.list

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Class used to add dividers to all items except the first
 */
class DividerItemDecoration(
    private val divider: Drawable,
    private val padding: Int = 0,
    private val filter: ((View) -> Boolean)? = null
) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + padding
        val right = parent.width - parent.paddingRight - padding

        val childCount = parent.childCount
        // Starting at index 1 skips the first attached view, which is the first visible one once
        // scrolled; children the filter rejects get no divider.
        for (i in 1 until childCount) {
            val child = parent.getChildAt(i)
            if (filter != null && filter.invoke(child) == false) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // Drawn in onDraw, so it sits under the items, from the child's top plus its top
            // margin.
            val top = child.top + params.topMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
