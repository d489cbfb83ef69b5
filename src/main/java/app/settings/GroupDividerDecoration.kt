/*
 * Draws a divider drawable in the gaps between the settings list's attached rows. Each frame,
 * onDraw walks the attached children in layout order and paints one line flush under each child
 * except the last, spanning the parent's width minus its horizontal padding and a 16 dp margin on
 * each side.
 */
package app.settings

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.DisplayUtils
import com.veldavan.veldavan.R

/**
 * Draws a light divider between the rows of a settings group (below every row but the last), inset on both sides.
 */
class GroupDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.light_divider)!!
    private val margin: Int = DisplayUtils.dpToPx(16f, context)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + margin
        val right = parent.width - parent.paddingRight - margin
        val childCount = parent.childCount
        // The range stops one short, so 3 attached children get 2 lines (after i = 0 and 1), and 0
        // or 1 child gets none.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
