/*
 * Draws a thin divider drawable under the RecyclerView's rows, spanning the width inside the
 * list's left and right padding and starting at each row's bottom margin.
 */
package app.marketsnapshot

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.DisplayUtils
import com.veldavan.veldavan.R

class LightDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider = context.resources.getDrawable(R.drawable.light_divider)
    /**
     * This is 0 dp, so the divider runs flush to the padding; a larger value would inset both ends
     * equally.
     */
    private val dividerMargin = DisplayUtils.dpToPx(0f, context)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + dividerMargin
        val right = parent.width - parent.paddingRight - dividerMargin

        val childCount = parent.childCount
        // No divider below the first row or below the last two rows
        for (i in 1 until childCount - 2) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Uses the child's laid-out bottom, which ignores any translation during animations.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
