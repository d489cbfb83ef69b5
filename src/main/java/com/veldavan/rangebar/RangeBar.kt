package com.veldavan.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A min/max slider: a bar of ticks from [tickStart] to [tickEnd] every [tickInterval], with a left and a right pin.
 * The pins snap to ticks and the left one never passes the right one. The stretch between them is drawn with
 * [connectingLineColors]; each pin's label comes from [formatter]. When a drag ends the
 * [OnRangeBarUpListener] gets the pins' indices and values.
 */
class RangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRangeBarUpListener {
        fun onPinsChanged(
            rangeBar: RangeBar,
            leftPinIndex: Int,
            rightPinIndex: Int,
            leftPinValue: String,
            rightPinValue: String
        )
    }

    /** Label of a tick, given the tick's value */
    var formatter: ((Float) -> String)? = null
        set(value) { field = value; invalidate() }

    var connectingLineColors: ArrayList<Int> = arrayListOf(Color.DKGRAY)
        set(value) { field = value; invalidate() }

    var tickStart = 0f
        set(value) { field = value; clampPins() }
    var tickEnd = 5f
        set(value) { field = value; clampPins() }
    var tickInterval = 1f
        set(value) { field = if (value > 0f) value else 1f; clampPins() }

    var leftPinIndex = 0
        private set
    var rightPinIndex = tickCount - 1
        private set

    private var listener: OnRangeBarUpListener? = null
    // The pin being dragged: true for the left one, false for the right one, null when none
    private var draggingLeft: Boolean? = null

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 2 * density }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * density }
    private val pinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val pinStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY; style = Paint.Style.STROKE; strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val pinRadius = 10 * density

    /** Number of ticks on the bar */
    val tickCount: Int
        get() = ((tickEnd - tickStart) / tickInterval).roundToInt().coerceAtLeast(0) + 1

    fun setOnRangeBarUpListener(listener: OnRangeBarUpListener) {
        this.listener = listener
    }

    /** Places both pins; out-of-range indices are brought onto the bar and a left pin past the right one is refused */
    fun setRangePinsByIndices(leftIndex: Int, rightIndex: Int) {
        val last = tickCount - 1
        val left = leftIndex.coerceIn(0, last)
        val right = rightIndex.coerceIn(0, last)
        require(left <= right) { "left pin index $leftIndex is past right pin index $rightIndex" }
        leftPinIndex = left
        rightPinIndex = right
        invalidate()
    }

    fun tickValue(index: Int): Float = tickStart + index * tickInterval

    private fun pinValue(index: Int): String {
        val value = tickValue(index)
        return if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
    }

    private fun label(index: Int): String = formatter?.invoke(tickValue(index)) ?: pinValue(index)

    private fun clampPins() {
        val last = tickCount - 1
        leftPinIndex = leftPinIndex.coerceIn(0, last)
        rightPinIndex = if (rightPinIndex in 0..last && rightPinIndex >= leftPinIndex) rightPinIndex else last
        invalidate()
    }

    private val barLeft get() = paddingLeft + pinRadius * 2
    private val barRight get() = width - paddingRight - pinRadius * 2
    private val barY get() = height - paddingBottom - pinRadius * 2

    private fun xOf(index: Int): Float {
        val last = (tickCount - 1).coerceAtLeast(1)
        return barLeft + (barRight - barLeft) * index / last
    }

    private fun indexAt(x: Float): Int {
        val last = tickCount - 1
        if (last <= 0 || barRight <= barLeft) return 0
        return ((x - barLeft) / (barRight - barLeft) * last).roundToInt().coerceIn(0, last)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = barY
        canvas.drawLine(barLeft, y, barRight, y, barPaint)
        for (i in 0 until tickCount) canvas.drawCircle(xOf(i), y, 2 * density, barPaint)

        val left = xOf(leftPinIndex)
        val right = xOf(rightPinIndex)
        val colors = connectingLineColors.toIntArray()
        if (colors.size > 1 && barRight > barLeft) {
            linePaint.shader = LinearGradient(barLeft, y, barRight, y, colors, null, Shader.TileMode.CLAMP)
        } else {
            linePaint.shader = null
            linePaint.color = colors.firstOrNull() ?: Color.DKGRAY
        }
        canvas.drawLine(left, y, right, y, linePaint)

        for ((x, index) in listOf(left to leftPinIndex, right to rightPinIndex)) {
            canvas.drawCircle(x, y, pinRadius, pinPaint)
            canvas.drawCircle(x, y, pinRadius, pinStroke)
            canvas.drawText(label(index), x, y - pinRadius * 2, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer pin is taken; on a tie the one that can move toward the touch
                val dl = abs(event.x - xOf(leftPinIndex))
                val dr = abs(event.x - xOf(rightPinIndex))
                draggingLeft = if (dl == dr) event.x < xOf(leftPinIndex) else dl < dr
                parent?.requestDisallowInterceptTouchEvent(true)
                movePin(event.x)
            }
            MotionEvent.ACTION_MOVE -> movePin(event.x)
            MotionEvent.ACTION_UP -> {
                movePin(event.x)
                draggingLeft = null
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onPinsChanged(this, leftPinIndex, rightPinIndex, pinValue(leftPinIndex), pinValue(rightPinIndex))
            }
            MotionEvent.ACTION_CANCEL -> {
                draggingLeft = null
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    // Moves the dragged pin to the tick under x, never past the other pin
    private fun movePin(x: Float) {
        val index = indexAt(x)
        when (draggingLeft) {
            true -> leftPinIndex = index.coerceAtMost(rightPinIndex)
            false -> rightPinIndex = index.coerceAtLeast(leftPinIndex)
            null -> return
        }
        invalidate()
    }
}
