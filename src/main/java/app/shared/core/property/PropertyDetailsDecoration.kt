/*
 * Paints a divider between consecutive PropertySummaryView rows of a RecyclerView and skips every
 * other kind of row. Each frame, onDraw collects the attached children in layout order. Under each
 * row whose next attached child is also a summary view, it draws the line flush below it, inset by
 * the parent's padding and a 16 dp margin on each side.
 */
package app.shared.core.property

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.DisplayUtils
import app.summary.PropertySummaryView
import com.veldavan.veldavan.R

/**
 * Divides the property details list's analysis section: a light line, inset on both sides, below each
 * summary row (schools, crime, forecast, ...) that another summary row follows.
 */
class PropertyDetailsDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable = context.resources.getDrawable(R.drawable.light_divider)
    private val margin: Int = DisplayUtils.dpToPx(16f, context)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + margin
        val right = parent.width - parent.paddingRight - margin
        val rows: List<View> = (0 until parent.childCount).map { parent.getChildAt(it) }
        rows.forEachIndexed { index, row ->
            val next = rows.getOrNull(index + 1)
            // getOrNull gives null past the end, so the last attached row never gets a line; rows
            // [header, summary, summary, summary] get lines under the second and third only.
            if (row is PropertySummaryView && next is PropertySummaryView) {
                val params = row.layoutParams as RecyclerView.LayoutParams
                val top = row.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
