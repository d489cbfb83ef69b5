package chart.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent

/**
 * Generic interface for a chart component
 */
interface ChartComponent {

    /**
     * Initialize resources
     *
     * @param context Current context
     * @param attrs Additional XML attributes
     * @param invalidateFunc Function to trigger callback
     */
    fun initialize(context: Context, attrs: AttributeSet?, invalidateFunc: () -> Unit)

    /**
     * Handle touch event
     *
     * @param canvasSize The size of the canvas
     * @param insets Insets of the canvas
     * @param event The touch event
     * @param context Current context
     *
     * @return If the event has been handled or not
     */
    fun onTouch(
        canvasSize: SizeF,
        insets: RectF,
        event: MotionEvent,
        context: Context
    ): Boolean

    /**
     * Draw component
     *
     * @param canvas The canvas to draw on
     * @param insets Insets of the canvas
     * @param context Current context
     */
    fun draw(
        canvas: Canvas,
        insets: RectF,
        context: Context
    )
}
