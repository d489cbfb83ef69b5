/*
 * Clips its children's drawing to the view's rectangle with the top two corners rounded by
 * separately set radii and square bottom corners.
 */
package com.veldavan.veldavan.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout whose children are clipped to a shape with rounded top corners (the bottom sheets' cards). */
class RoundedCornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var topLeftCornerRadius = 0f
    private var topRightCornerRadius = 0f
    private val clipPath = Path()
    private val bounds = RectF()

    fun setTopLeftCornerRadius(radius: Float) {
        topLeftCornerRadius = radius
    }

    fun setTopRightCornerRadius(radius: Float) {
        topRightCornerRadius = radius
    }

    override fun dispatchDraw(canvas: Canvas) {
        // With both radii zero, no path is built and the children draw as in a plain FrameLayout.
        if (topLeftCornerRadius == 0f && topRightCornerRadius == 0f) {
            super.dispatchDraw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        // Radii come in x,y pairs clockwise from top-left (top-left, top-right, bottom-right,
        // bottom-left), so the four trailing zeros keep the bottom corners square.
        clipPath.addRoundRect(bounds, floatArrayOf(
            topLeftCornerRadius, topLeftCornerRadius,
            topRightCornerRadius, topRightCornerRadius,
            0f, 0f, 0f, 0f), Path.Direction.CW)
        // Saving and then restoring to this count limits the clip to the children's drawing,
        // leaving the canvas unclipped for whatever draws afterwards.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
