// Stands in for com.weigan.loopview.LoopView of the LoopView library (not served): a vertical wheel picker
// that shows a few items around the selected one, scrolls them with a drag, settles on the nearest item and
// tells its OnItemSelectedListener which item it settled on. Only the members the app calls.
package com.weigan.loopview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

open class LoopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var items: List<String> = emptyList()
    private var itemsVisibleCount = 7
    private var isLoop = true
    private var selectedIndex = 0
    private var listener: OnItemSelectedListener? = null

    // how far the wheel has been dragged past the selected item, in pixels (positive: towards later items)
    private var scrollOffset = 0f
    private var lastTouchY = 0f

    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#313131")
        textAlign = Paint.Align.CENTER
    }
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#AFAFAF")
        textAlign = Paint.Align.CENTER
    }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D5D5D5")
    }

    init {
        setTextSize(16f)
    }

    private val itemHeight: Float
        get() = centerPaint.textSize * LINE_SPACING

    fun setItems(items: List<String>) {
        this.items = items
        selectedIndex = clampIndex(selectedIndex)
        requestLayout()
        invalidate()
    }

    fun setInitPosition(initPosition: Int) {
        selectedIndex = clampIndex(initPosition)
        scrollOffset = 0f
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        if (position in items.indices && position != selectedIndex) {
            selectedIndex = position
            scrollOffset = 0f
            invalidate()
        }
    }

    /** The number of rows shown; odd, so that the selected row is in the middle. */
    fun setItemsVisibleCount(visibleNumber: Int) {
        if (visibleNumber > 0) {
            itemsVisibleCount = if (visibleNumber % 2 == 0) visibleNumber + 1 else visibleNumber
            requestLayout()
        }
    }

    fun setTextSize(size: Float) {
        if (size > 0f) {
            val px = context.resources.displayMetrics.density * size
            centerPaint.textSize = px
            outerPaint.textSize = px
            requestLayout()
        }
    }

    /** The wheel stops at its first and last items instead of wrapping around. */
    fun setNotLoop() {
        isLoop = false
    }

    fun setListener(onItemSelectedListener: OnItemSelectedListener) {
        listener = onItemSelectedListener
    }

    fun getSelectedItem(): Int = selectedIndex

    private fun clampIndex(index: Int): Int =
        if (items.isEmpty()) 0 else index.coerceIn(0, items.size - 1)

    private fun indexAt(offsetFromSelected: Int): Int? {
        if (items.isEmpty()) return null
        val index = selectedIndex + offsetFromSelected
        return when {
            index in items.indices -> index
            isLoop -> ((index % items.size) + items.size) % items.size
            else -> null
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widestItem = items.maxOfOrNull { centerPaint.measureText(it) } ?: 0f
        val width = resolveSize((widestItem + paddingLeft + paddingRight).roundToInt(), widthMeasureSpec)
        val height = resolveSize((itemHeight * itemsVisibleCount).roundToInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val centerX = width / 2f
        val half = itemsVisibleCount / 2 + 1
        for (offset in -half..half) {
            val index = indexAt(offset) ?: continue
            val rowCenter = centerY + offset * itemHeight - scrollOffset
            val paint = if (abs(rowCenter - centerY) < itemHeight / 2) centerPaint else outerPaint
            val baseline = rowCenter - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(items[index], centerX, baseline, paint)
        }
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, dividerPaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, dividerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                scrollBy(lastTouchY - event.y)
                lastTouchY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollBy(lastTouchY - event.y)
                settle()
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun scrollBy(dy: Float) {
        scrollOffset += dy
        // move the selection while the drag passes half a row
        while (scrollOffset > itemHeight / 2) {
            val next = indexAt(1)
            if (next == null || (!isLoop && next <= selectedIndex)) {
                scrollOffset = itemHeight / 2
                break
            }
            selectedIndex = next
            scrollOffset -= itemHeight
        }
        while (scrollOffset < -itemHeight / 2) {
            val previous = indexAt(-1)
            if (previous == null || (!isLoop && previous >= selectedIndex)) {
                scrollOffset = -itemHeight / 2
                break
            }
            selectedIndex = previous
            scrollOffset += itemHeight
        }
        invalidate()
    }

    // Snaps to the selected row and reports it, as the library does each time the wheel comes to rest
    private fun settle() {
        scrollOffset = 0f
        invalidate()
        listener?.onItemSelected(selectedIndex)
    }

    companion object {
        private const val LINE_SPACING = 2f
    }
}
