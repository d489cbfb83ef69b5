/*
 * Draws a two-part pie chart from a ChartLifecycle data source: a background circle, a foreground
 * slice sized by the source's weight, and two text labels with optional icons. The init block
 * reads colours, text sizes, fonts and icons from XML attributes into four text paints.
 * onSizeChanged records the size that both onDraw and onTouchEvent work in. setDataSource stores
 * the source and starts the animator, and the animator's progress scales the slice's sweep. A
 * touch released in the top-left quadrant calls onDetach on the source, and one released in the
 * bottom-right quadrant calls onAttach.
 */
package com.veldavan.controls.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import com.veldavan.veldavan.R
import app.chart.config.ChartLifecycle
import app.chart.overlay.ChartAnimator
import support.res.font.util.TextBinder
import kotlin.math.roundToInt

class PieChart @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var dataSource: ChartLifecycle? = null

    private var size: SizeF = SizeF(0f, 0f)

    /**
     * Converts 4dp to pixels and rounds it, for example 480 / 160 * 4 = 12 px at 480 dpi; it is
     * the gap between the percent line and the detail line.
     */
    private val spacing = (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 4f).roundToInt()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val animator = ChartAnimator(this)

    private val foregroundIcon: Drawable?
    private val backgroundIcon: Drawable?

    private val darkPercentPaint: Paint
    /**
     * Dark paints label the remaining share over the background circle, and light paints label the
     * data share over the foreground slice.
     */
    private val darkDetailPaint: Paint
    private val lightPercentPaint: Paint
    private val lightDetailPaint: Paint

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PieChart,
                0, 0)

        // A typed array must be recycled, so the finally releases it even if a lookup or font load
        // throws.
        try {
            val darkTextColor = a.getColor(R.styleable.PieChart_dark_text_color, Color.DKGRAY)
            val lightTextColor = a.getColor(R.styleable.PieChart_light_text_color, Color.WHITE)
            val percentTextSize = a.getDimension(R.styleable.PieChart_percent_text_size, context.resources.getDimension(R.dimen.pie_chart_large_text))
            val detailTextSize = a.getDimension(R.styleable.PieChart_detail_text_size, context.resources.getDimension(R.dimen.pie_chart_small_text))
            // An absent font attribute gives resource id -1, and whenever loadTypeface returns
            // null the paint falls back to Typeface.DEFAULT.
            val percentTextFont = TextBinder.loadTypeface(context, a.getResourceId(R.styleable.PieChart_percent_text_font, -1)) ?: Typeface.DEFAULT
            val detailTextFont = TextBinder.loadTypeface(context, a.getResourceId(R.styleable.PieChart_detail_text_font, -1)) ?: Typeface.DEFAULT
            val backgroundColor = a.getColor(R.styleable.PieChart_background_color, Color.parseColor("#E5E5E5"))
            val foregroundColor = a.getColor(R.styleable.PieChart_foreground_color, Color.parseColor("#4A7AE3"))

            foregroundIcon = a.getDrawable(R.styleable.PieChart_foreground_icon)
            backgroundIcon = a.getDrawable(R.styleable.PieChart_background_icon)

            darkPercentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = darkTextColor
                textSize = percentTextSize
                typeface = percentTextFont
            }

            darkDetailPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = darkTextColor
                textSize = detailTextSize
                typeface = detailTextFont
            }

            lightPercentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = lightTextColor
                textSize = percentTextSize
                typeface = percentTextFont
            }

            lightDetailPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = lightTextColor
                textSize = detailTextSize
                typeface = detailTextFont
            }

            backgroundPaint.color = backgroundColor
            foregroundPaint.color = foregroundColor
        } finally {
            a.recycle()
        }
    }

    /**
     * Places the top of the percent line at y and the detail line below it, separated by spacing.
     * The icon goes to the right of the percent text or to the left of x. When hidePercentage is
     * set, neither text line is drawn, but the icon still is.
     */
    private fun drawLabel(canvas: Canvas, x: Float, y: Float, weight: Float, text: String, percentPaint: Paint, detailPaint: Paint, icon: Drawable?, onRight: Boolean, hidePercentage: Boolean) {

        // Rounds to a whole percent, so a weight of 0.374 gives "37%".
        val percentText = "${(weight * 100).roundToInt()}%"
        val percentTextBounds = Rect()

        if (!hidePercentage) {
            percentPaint.getTextBounds(percentText, 0, percentText.length, percentTextBounds)
            canvas.drawText(percentText, x, y + percentTextBounds.height(), percentPaint)
        } else {
            percentPaint.getTextBounds("", 0, 0, percentTextBounds)
        }

        val detailTextBounds = Rect()

        if (!hidePercentage) {
            detailPaint.getTextBounds(text, 0, text.length, detailTextBounds)
            canvas.drawText(text, x, y + percentTextBounds.height() + detailTextBounds.height() + spacing, detailPaint)
        } else {
            detailPaint.getTextBounds("", 0, 0, detailTextBounds)
        }

        if (icon != null) {
            val iconSize = (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 24f).roundToInt()
            // Moves the 24dp icon down so its bottom lines up with the bottom of the percent text;
            // if the icon is taller than the text, the offset is clamped to 0 and the icon starts
            // at y.
            val verticalOffset = (percentTextBounds.height() - iconSize).let { if (it >= 0) it else 0 }

            // An 8dp gap separates the icon from the text on whichever side it is drawn.
            val iconX = if (onRight) {
                x + percentTextBounds.width() + (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 8f).roundToInt()
            } else {
                x - (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 8f).roundToInt() - iconSize
            }
            val iconY = y + verticalOffset

            icon.setBounds(iconX.toInt(), iconY.toInt(), (iconX + iconSize).toInt(), (iconY + iconSize).toInt())
            icon.draw(canvas)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val dataSource = this.dataSource

        dataSource?.run {
            // The circle's radius is 90% of half the width, while the arc below fills the full
            // bounds, so the slice reaches past the background circle.
            canvas.drawCircle(size.width / 2f, size.height / 2f, size.width / 2f * 0.9f, backgroundPaint)

            val dataAngle = getWeight() * 360f * animator.progress
            // Keeps the slice centred on 45 degrees, toward the bottom-right: start + sweep / 2 =
            // 360 - dataAngle / 2 + 45 + dataAngle / 2 = 405. For example, weight 0.5 at full
            // progress gives a start of 315 and a sweep of 180.
            val arcStartAngle = 360 - (dataAngle - 90) / 2
            val arcEndAngle = dataAngle
            canvas.drawArc(0f, 0f, size.width, size.height, arcStartAngle, arcEndAngle, true, foregroundPaint)

            // The top-left label shows the remaining share, 1 - weight, and is hidden when that
            // share falls below 25%. The bottom-right label is likewise hidden when the weight
            // itself is below 0.25.
            val hideDarkPercentage = getWeight() > 0.75f
            drawLabel(canvas, size.width * 0.25f, size.height * 0.25f, (1 - getWeight()), getName() ?: "", darkPercentPaint, darkDetailPaint, if (isSelectable()) backgroundIcon else null, false, hideDarkPercentage)

            val hideLightPercentage = getWeight() < 0.25f
            drawLabel(canvas, size.width * 0.55f, size.height * 0.55f, getWeight(), getDescription() ?: "", lightPercentPaint, lightDetailPaint, if (isActive()) foregroundIcon else null, true, hideLightPercentage)
        }
    }

    // Measures with the width spec for both sides so the chart stays square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The size stays 0 by 0 until the first layout, and drawing and quadrant hit tests both
        // use these pixel dimensions.
        size = SizeF(w.toFloat(), h.toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e != null) {
            if (e.action == MotionEvent.ACTION_UP) {
                // Top-left quadrant and bottom-right quadrant each trigger their own callback.
                if (e.x < size.width / 2f && e.y < size.height / 2f) {
                    dataSource?.onDetach(context)
                } else if (e.x > size.width / 2f && e.y > size.height / 2f) {
                    dataSource?.onAttach(context)
                }
            }
            // Returning true for every non-null event, ACTION_DOWN included, keeps the gesture
            // routed to this view so that ACTION_UP arrives. A point exactly on a centre line
            // matches neither quadrant.
            return true
        }
        return false
    }

    /**
     * Replaces any earlier source, restarts the slice animation and requests a redraw.
     */
    fun setDataSource(adapter: ChartLifecycle) {
        dataSource = adapter
        animator.start()
        invalidate()
    }
}
