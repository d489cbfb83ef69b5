/*
 * Paints a horizontal divider drawable beneath the RecyclerView's sold property cards, inset from
 * both sides by the parent padding plus a fixed margin. Each onDraw pass gathers the currently
 * attached cards, then repositions and draws the one shared drawable under each of them.
 */
package app.home.nearby

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.DisplayUtils
import app.nearby.homes.sold.SoldPropertyCard
import com.veldavan.veldavan.R

// Draws a light divider below each sold property card.
class LightDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable
    private val margin: Int

    init {
        divider = context.resources.getDrawable(R.drawable.light_divider)
        // 16dp converted to pixels; at a density of 3 this is 48, so in a 1080-wide parent with no
        // padding the divider spans from 48 to 1032.
        margin = DisplayUtils.dpToPx(16f, context)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var right: Int
        val left = parent.paddingLeft + margin
        right = parent.width - parent.paddingRight - margin
        val childCount: Int = parent.childCount
        val children: MutableList<View> = ArrayList()
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            if (child is SoldPropertyCard) children.add(child)
        }

        for (child in children) {
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
