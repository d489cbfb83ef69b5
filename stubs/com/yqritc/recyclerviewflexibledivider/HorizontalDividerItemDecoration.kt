// Stand-in for com.yqritc:recyclerview-flexibledivider (HorizontalDividerItemDecoration), which no repository
// here serves: only the members the app calls, drawing a horizontal line under each item but the last.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

    private val drawable: Drawable? = builder.drawable
    private val paint = Paint().apply {
        color = builder.color
        strokeWidth = DEFAULT_SIZE.toFloat()
    }
    private val leftMargin = builder.leftMargin
    private val rightMargin = builder.rightMargin

    private fun dividerSize(): Int = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: DEFAULT_SIZE

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, dividerSize())
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        val left = parent.paddingLeft + leftMargin
        val right = parent.width - parent.paddingRight - rightMargin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            val bottom = top + dividerSize()
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            } else {
                val y = (top + bottom) / 2f
                c.drawLine(left.toFloat(), y, right.toFloat(), y, paint)
            }
        }
    }

    class Builder(private val context: Context) {
        internal var drawable: Drawable? = null
        /**
         * With neither color nor drawable called, this stub draws a plain black line two pixels
         * thick, unlike the library, which falls back to the theme's android:listDivider drawable.
         */
        internal var color: Int = Color.BLACK
        internal var leftMargin = 0
        internal var rightMargin = 0

        fun drawable(id: Int): Builder = apply { drawable = ContextCompat.getDrawable(context, id) }

        fun color(color: Int): Builder = apply { this.color = color; drawable = null }

        fun colorResId(colorId: Int): Builder = color(ContextCompat.getColor(context, colorId))

        fun marginResId(leftMarginId: Int, rightMarginId: Int): Builder = apply {
            leftMargin = context.resources.getDimensionPixelSize(leftMarginId)
            rightMargin = context.resources.getDimensionPixelSize(rightMarginId)
        }

        fun build(): HorizontalDividerItemDecoration = HorizontalDividerItemDecoration(this)
    }

    private companion object {
        const val DEFAULT_SIZE = 2
    }
}
