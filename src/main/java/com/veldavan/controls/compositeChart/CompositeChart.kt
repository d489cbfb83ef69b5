/*
 * Hosts an ordered list of chart components that share one view, one inset rectangle and one touch
 * stream. Inset sizes are read from styled attributes at construction, and each falls back to a
 * dimension resource. `setComponents` replaces the list and initializes each component with a
 * callback that redraws the view, then `onDraw` draws them in list order. Touch events go to every
 * component with the last size from `onSizeChanged`, so the size stays zero until the first
 * layout.
 */
package com.veldavan.controls.compositeChart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import com.veldavan.veldavan.R
import com.veldavan.veldavan.R.styleable
import chart.component.ChartComponent

class CompositeChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Kept so that components added later through `setComponents` can read the same XML attributes
     * this view was inflated with.
     */
    private val attributes = attrs

    /**
     * Each field holds the inset distance for that side, not a coordinate; for example, `right` is
     * the gap from the right edge.
     */
    var buffer = RectF(0f, 0f, 0f, 0f)
    val components = mutableListOf<ChartComponent>()

    private var size = SizeF(0f, 0f)

    init {
        val array = context.theme.obtainStyledAttributes(attrs, styleable.Chart, 0, 0)

        val bufferTop = array.getDimension(
            styleable.Chart_buffer_top,
            context.resources.getDimension(R.dimen.chart_buffer_top)
        )

        val bufferBottom = array.getDimension(
            styleable.Chart_buffer_bottom,
            context.resources.getDimension(R.dimen.chart_buffer_bottom)
        )

        val bufferRight = array.getDimension(
            styleable.Chart_buffer_right,
            context.resources.getDimension(R.dimen.chart_buffer_right)
        )

        val bufferLeft = array.getDimension(
            styleable.Chart_buffer_left,
            context.resources.getDimension(R.dimen.chart_buffer_left)
        )

        // The argument order follows RectF's (left, top, right, bottom), so each inset lands in
        // the field named for its side.
        buffer = RectF(
            bufferLeft,
            bufferTop,
            bufferRight,
            bufferBottom
        )

        array.recycle()
    }

    fun setComponents(newComponents: List<ChartComponent>) {
        components.clear()
        components.addAll(newComponents)

        // Each component gets `invalidate` as a callback so it can ask for a redraw itself, for
        // example while it animates.
        components.forEach {
            it.initialize(context, attributes, { invalidate() })
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        components.forEach {
            it.draw(canvas, buffer, context)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        size = SizeF(w.toFloat(), h.toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(moveEvent: MotionEvent?): Boolean {
        if (moveEvent != null) {
            var handledEvent = false
            // `forEach` does not stop early, so every component sees the event even after an
            // earlier one has handled it.
            components.forEach {
                val handled = it.onTouch(
                    size, buffer, moveEvent, context
                )
                if (handled) {
                    handledEvent = true
                }
            }

            if (handledEvent) {
                invalidate()
                // Stops a scrolling parent from taking over a gesture that a component is using.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            return handledEvent
        }

        return super.onTouchEvent(moveEvent)
    }
}
