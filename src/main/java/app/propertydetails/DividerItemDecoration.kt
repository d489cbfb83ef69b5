/*
 * Paints a horizontal divider under each property summary row, inset on both sides beyond the
 * list's padding.
 */
package app.propertydetails

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.DisplayUtils
import app.summary.PropertySummaryView
import com.veldavan.veldavan.R
import android.view.View

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = context.resources.getDrawable(R.drawable.light_divider)
    private val insetPx: Int = DisplayUtils.dpToPx(16f, context)

    // Draws an inset divider below every property summary item.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Example: width 1080, padding 0 and insetPx 48 give left 48 and right 1032.
        val left = parent.paddingLeft + insetPx
        val right = parent.width - parent.paddingRight - insetPx
        val childCount = parent.childCount
        val views = ArrayList<View>()
        // Only attached PropertySummaryView children are collected and get a divider; other
        // children are skipped.
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            if (view is PropertySummaryView) {
                views.add(view)
            }
        }
        for (childView in views) {
            val layout: PropertySummaryView = childView as PropertySummaryView
            val params = layout.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the bottom margin: a bottom of 400 with margin 8 gives top
            // 408, and an intrinsic height of 2 gives bottom 410.
            val top = layout.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            // The one drawable is given new bounds before each draw, so every row gets its own
            // position.
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
