/*
 * Draws inset dividers under the factor, breakdown and footer rows of a RecyclerView and skips the
 * last such row on screen; header rows never get one.
 */
package app.avm.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avm.breakdown.BreakdownDetailView
import app.avm.factor.AvmFactorView
import app.image.glide.DisplayUtils
import app.ui.avm.deepdive.AvmFooterView
import com.veldavan.veldavan.R

class LightDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable = context.resources.getDrawable(R.drawable.light_divider)
    /**
     * This inset of 16dp is applied on both sides, inside the parent's padding.
     */
    private val margin: Int = DisplayUtils.dpToPx(16f, context)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + margin
        val right = parent.width - parent.paddingRight - margin
        val childCount = parent.childCount
        val itemViews: MutableList<View> = mutableListOf()
        (0 until childCount)
                .map { parent.getChildAt(it) }
                .filter { it is AvmFactorView || it is BreakdownDetailView || it is AvmFooterView }
                .forEach { itemViews.add(it) }
        itemViews.forEachIndexed { index, it ->
            val params = it.layoutParams as RecyclerView.LayoutParams
            // The last matching visible row gets no divider; when the footer is scrolled off, the
            // last visible factor row has none either.
            if (index != itemViews.size - 1) {
                // The divider starts below the row's bottom margin and is one intrinsic drawable
                // height tall; this class reserves no item offset for it.
                val top = it.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
