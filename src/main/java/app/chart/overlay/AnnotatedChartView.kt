package app.chart.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import app.chart.config.ChartConfig
import com.veldavan.veldavan.R
import kotlin.math.abs
import kotlin.math.max

/**
 * Base of the bar and line charts. It holds the chart's data ([ChartConfig]), the insets ([buffer]) around the
 * plot, the reveal animation, and draws what both charts share: the horizontal grid lines with their axis labels
 * ([ChartConfig.getLineCount], [ChartConfig.getAxisLabel]), the labels along the bottom
 * ([ChartConfig.getMaxValue], [ChartConfig.getTooltip] at [ChartConfig.getAnnotationOffset]), the title and the unit,
 * and the annotation bubble ([ChartConfig.getLabel]) of the series the user touched.
 * Subclasses draw the series themselves in [drawSeries].
 */
abstract class AnnotatedChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** IN: the series grow to their values; OUT: the shown series shrink away before new data comes in. */
    enum class AnimationStatus {
        IN,
        OUT
    }

    /** Where an annotation bubble points ([anchorX], [anchorY]) and where its left edge stands ([left]). */
    data class AnnotationCoordinates(val anchorX: Float, val anchorY: Float, val left: Float)

    /**
     * Set by setChart or setAdapter; onDraw and onTouchEvent check it is initialized, but indexToX
     * and drawSelectedAnnotation do not and would throw before any data is set.
     */
    protected lateinit var adapter: ChartConfig

    /**
     * Stays 0 by 0 until the first layout, so positions computed before that all collapse onto the
     * buffer edges.
     */
    protected var size = SizeF(0f, 0f)

    /** Room left around the plot: axis labels on the left, bottom labels and unit below, title above. */
    protected val buffer: RectF

    /** Space between two series (bars). */
    protected val spacing: Float = context.resources.getDimension(R.dimen.chart_series_spacing)

    /** Whether touching the chart selects the series under the finger. */
    var interactable: Boolean = true

    /** When true a drag is left to the scrolling parent and a series is selected only on a tap. */
    private var scrollFriendly = false

    /**
     * Subclasses read this together with animationPercentage to scale their series while they grow
     * in or shrink away.
     */
    var animationStatus = AnimationStatus.IN
        protected set

    /** Progress of the running animation, 0 to 1; 1 when nothing animates. */
    var animationPercentage = 1f
        protected set

    /** The series the user selected, or null while none is (the chart then annotates its default series). */
    var annotationIndex: Int? = null
        protected set

    private var animator: ValueAnimator? = null

    private val axisWidth = context.resources.getDimension(R.dimen.chart_axis_width)
    private val labelPadding = context.resources.getDimension(R.dimen.chart_label_padding)
    private val annotationHorizontalPadding = context.resources.getDimension(R.dimen.chart_annotation_horizontal_padding)
    private val annotationVerticalPadding = context.resources.getDimension(R.dimen.chart_annotation_vertical_padding)
    private val annotationCornerRadius = context.resources.getDimension(R.dimen.chart_annotation_corner_radius)
    private val annotationArrowHeight = context.resources.getDimension(R.dimen.chart_annotation_arrow_height)

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = axisWidth
        color = ContextCompat.getColor(context, R.color.chart_grid_line)
    }

    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = axisWidth
        color = ContextCompat.getColor(context, R.color.chart_axis)
    }

    private val axisLabelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = context.resources.getDimension(R.dimen.chart_label_text_size)
        color = ContextCompat.getColor(context, R.color.chart_axis_label)
    }

    private val annotationPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.chart_annotation_background)
    }

    private val annotationTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = context.resources.getDimension(R.dimen.chart_annotation_text_size)
        color = ContextCompat.getColor(context, R.color.chart_annotation_text)
        textAlign = Paint.Align.CENTER
    }

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.Chart, 0, 0)
        try {
            // Each inset comes from the XML attribute when given, otherwise from the default
            // dimension resource.
            buffer = RectF(
                array.getDimension(R.styleable.Chart_buffer_left, context.resources.getDimension(R.dimen.chart_buffer_left)),
                array.getDimension(R.styleable.Chart_buffer_top, context.resources.getDimension(R.dimen.chart_buffer_top)),
                array.getDimension(R.styleable.Chart_buffer_right, context.resources.getDimension(R.dimen.chart_buffer_right)),
                array.getDimension(R.styleable.Chart_buffer_bottom, context.resources.getDimension(R.dimen.chart_buffer_bottom))
            )
            interactable = array.getBoolean(R.styleable.Chart_interactable, true)
        } finally {
            // In finally so the styled attributes are recycled even if a lookup throws.
            array.recycle()
        }
    }

    /**
     * Shows [adapter]. Animated, the series already shown go out first and the new ones come in;
     * [onComplete] runs once the new data is fully shown.
     */
    open fun setChart(adapter: ChartConfig, animate: Boolean, onComplete: (() -> Unit)?) {
        // The OUT step runs only when something is on screen; with no previous data the new series
        // simply grow in.
        val hasShownSeries = this::adapter.isInitialized && this.adapter.getSeriesCount() > 0
        if (animate && hasShownSeries) {
            // The adapter is swapped only after OUT ends, so the old series shrink away rather
            // than the new ones.
            runAnimation(AnimationStatus.OUT) {
                this.adapter = adapter
                // The old selection may not exist in the new data, so it is dropped.
                annotationIndex = null
                runAnimation(AnimationStatus.IN, onComplete)
            }
        } else {
            this.adapter = adapter
            reload(animate, onComplete)
        }
    }

    /** Takes [adapter] as the data to show; it is drawn on the next [reload]. */
    @JvmName("replaceAdapter")
    fun setAdapter(adapter: ChartConfig) {
        this.adapter = adapter
    }

    /** Draws the current data again, growing it in when [animate]; clears the user's selection. */
    fun reload(animate: Boolean, onComplete: (() -> Unit)? = null) {
        annotationIndex = null
        if (animate) {
            runAnimation(AnimationStatus.IN, onComplete)
        } else {
            // This cancels a running animation without firing its end callback, so a pending OUT
            // step cannot swap the adapter later.
            stopAnimation()
            animationStatus = AnimationStatus.IN
            animationPercentage = 1f
            invalidate()
            // Without animation, onComplete runs at once, before this method returns.
            onComplete?.invoke()
        }
    }

    fun setScrollFriendly(scrollFriendly: Boolean) {
        this.scrollFriendly = scrollFriendly
    }

    private fun stopAnimation() {
        animator?.let {
            // Listeners are removed before cancel(), because cancel() also triggers
            // onAnimationEnd, which would run the pending onEnd.
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        animator = null
    }

    private fun runAnimation(status: AnimationStatus, onEnd: (() -> Unit)?) {
        stopAnimation()
        animationStatus = status
        // The animation starts from 0, so the first frame shows the start state, not the last
        // value of the previous run.
        animationPercentage = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                animationPercentage = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The final value is pinned to exactly 1, so the finished chart is drawn fully
                    // grown.
                    animationPercentage = 1f
                    invalidate()
                    onEnd?.invoke()
                }
            })
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        size = SizeF(w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until data has been given.
        if (!this::adapter.isInitialized) {
            return
        }
        drawBackground(canvas)
        drawAxes(canvas)
        drawSeries(canvas)
        // The bubble is drawn last so it stays on top of the series.
        annotationIndex?.let { drawSelectedAnnotation(it, canvas) }
    }

    /** Drawn under everything else (e.g. reference lines). */
    open fun drawBackground(canvas: Canvas) {
    }

    abstract fun drawSeries(canvas: Canvas)

    private fun drawAxes(canvas: Canvas) {
        val plotHeight = size.height - buffer.top - buffer.bottom
        val textHeight = axisLabelPaint.descent() - axisLabelPaint.ascent()

        // Grid lines from the top down, each with its axis label on the left; the bottom one is the axis itself
        val lineCount = adapter.getLineCount()
        axisLabelPaint.textAlign = Paint.Align.RIGHT
        for (i in 0 until lineCount) {
            // For example, 4 lines, top 20, plot height 200 gives y = 20, 70, 120, 170; the bottom
            // edge at 220 is the axis drawn below. With 0 lines the loop never divides.
            val y = buffer.top + plotHeight * i / lineCount
            canvas.drawLine(buffer.left, y, size.width - buffer.right, y, gridPaint)
            // Baseline offset so the label's text box is centred on the grid line.
            canvas.drawText(adapter.getAxisLabel(i), buffer.left - labelPadding, y + textHeight / 2 - axisLabelPaint.descent(), axisLabelPaint)
        }
        // Raised by half the stroke so the whole axis line stays inside the plot area.
        val axisY = size.height - buffer.bottom - axisWidth / 2
        canvas.drawLine(buffer.left, axisY, size.width - buffer.right, axisY, axisPaint)

        // Labels along the bottom, kept inside the view
        axisLabelPaint.textAlign = Paint.Align.LEFT
        // ascent is negative, so subtracting it puts the top of the text labelPadding below the
        // plot.
        val labelBaseline = size.height - buffer.bottom + labelPadding - axisLabelPaint.ascent()
        for (i in 0 until adapter.getMaxValue()) {
            // Indices without a tooltip get no bottom label.
            val label = adapter.getTooltip(i) ?: continue
            val width = axisLabelPaint.measureText(label)
            // The label is centred on its offset, then clamped to the view; max() keeps the range
            // valid when the label is wider than the view. For example, width 300, label 40,
            // centre 290: left 270 becomes 260.
            val left = (valueToX(adapter.getAnnotationOffset(i)) - width / 2).coerceIn(0f, max(0f, size.width - width))
            canvas.drawText(label, left, labelBaseline, axisLabelPaint)
        }

        adapter.getUnit()?.let { unit ->
            axisLabelPaint.textAlign = Paint.Align.CENTER
            // Centred under the plot, lifted by the descent so descenders are not clipped at the
            // view's bottom.
            canvas.drawText(unit, valueToX(0.5f), size.height - axisLabelPaint.descent(), axisLabelPaint)
        }

        adapter.getTitle()?.let { title ->
            axisLabelPaint.textAlign = Paint.Align.LEFT
            // A baseline at -ascent puts the title's top at the view's top edge.
            canvas.drawText(title, 0f, -axisLabelPaint.ascent(), axisLabelPaint)
        }
    }

    /** Horizontal position of a fraction (0 = left edge of the plot, 1 = right edge). */
    fun valueToX(percent: Float): Float = buffer.left + percent * (size.width - buffer.left - buffer.right)

    /** Vertical position of a fraction (0 = bottom of the plot, 1 = top). */
    fun valueToY(percent: Float): Float = buffer.top + (1 - percent) * (size.height - buffer.top - buffer.bottom)

    /** Horizontal position of series [index]. */
    fun indexToX(index: Int): Float = valueToX(adapter.getXPosition(index))

    /** Width of the widest line of an annotation's [text]. */
    fun measureText(text: String): Float = text.split("\n").maxOf { annotationTextPaint.measureText(it) }

    /** A bubble for text [textWidth] wide pointing at [x] and the height fraction [percentY], kept inside the view. */
    fun computeAnnotationCoordinates(x: Float, percentY: Float, textWidth: Float): AnnotationCoordinates {
        val bubbleWidth = textWidth + 2 * annotationHorizontalPadding
        // Same clamping as the bottom labels, so a bubble near an edge shifts inward while its
        // arrow still points at x.
        val left = (x - bubbleWidth / 2).coerceIn(0f, max(0f, size.width - bubbleWidth))
        // valueToY flips the fraction because canvas y grows downward: top 20, bottom 30, height
        // 250, 0.25 gives 20 + 0.75 * 200 = 170.
        return AnnotationCoordinates(x, valueToY(percentY), left)
    }

    /** Draws the annotation bubble of series [index] (its [ChartConfig.getLabel]); nothing when [index] is null. */
    fun drawSelectedAnnotation(index: Int?, canvas: Canvas) {
        // A selection can outlive the data it was made on, so out-of-range indices draw nothing.
        if (index == null || index !in 0 until adapter.getSeriesCount()) {
            return
        }
        // A series with no label gets no bubble.
        val text = adapter.getLabel(index) ?: return
        drawAnnotation(
            text,
            computeAnnotationCoordinates(indexToX(index), adapter.getYPosition(index), measureText(text)),
            canvas
        )
    }

    /** Draws [text] in a rounded bubble above the anchor (below it when there is no room above), with an arrow to it. */
    fun drawAnnotation(text: String, coordinates: AnnotationCoordinates, canvas: Canvas) {
        val lines = text.split("\n")
        val lineHeight = annotationTextPaint.fontSpacing
        val bubbleWidth = measureText(text) + 2 * annotationHorizontalPadding
        val bubbleHeight = lines.size * lineHeight + 2 * annotationVerticalPadding

        // The bubble goes above when it fits below the view's top; otherwise it goes below the
        // anchor.
        val above = coordinates.anchorY - annotationArrowHeight - bubbleHeight >= 0
        val top = if (above) {
            coordinates.anchorY - annotationArrowHeight - bubbleHeight
        } else {
            coordinates.anchorY + annotationArrowHeight
        }
        val rect = RectF(coordinates.left, top, coordinates.left + bubbleWidth, top + bubbleHeight)
        canvas.drawRoundRect(rect, annotationCornerRadius, annotationCornerRadius, annotationPaint)

        val edge = if (above) rect.bottom else rect.top
        // The arrow's base is kept one arrow height inside the bubble's sides, clear of the
        // rounded corners; max() keeps the range valid for very narrow bubbles. The tip still
        // reaches the anchor.
        val arrowX = coordinates.anchorX.coerceIn(rect.left + annotationArrowHeight, max(rect.left + annotationArrowHeight, rect.right - annotationArrowHeight))
        val arrow = Path().apply {
            moveTo(arrowX - annotationArrowHeight, edge)
            lineTo(arrowX + annotationArrowHeight, edge)
            lineTo(coordinates.anchorX, coordinates.anchorY)
            close()
        }
        canvas.drawPath(arrow, annotationPaint)

        lines.forEachIndexed { i, line ->
            val baseline = rect.top + annotationVerticalPadding + (i + 1) * lineHeight - annotationTextPaint.descent()
            // Line i's baseline sits (i + 1) line heights below the padded top, less the descent.
            canvas.drawText(line, rect.centerX(), baseline, annotationTextPaint)
        }
    }

    /** The series nearest to [x], or null when there is none. */
    private fun seriesAt(x: Float): Int? =
        (0 until adapter.getSeriesCount()).minByOrNull { abs(indexToX(it) - x) }

    /**
     * Selection works by touch only; there is no click to perform.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Events that the chart does not handle go to the default view behaviour.
        if (event == null || !interactable || !this::adapter.isInitialized) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // Without scroll-friendly mode the chart claims the gesture from its parent and
            // follows the finger. With it, down and move are ignored and only the tap's up
            // selects.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (!scrollFriendly) {
                parent?.requestDisallowInterceptTouchEvent(true)
                select(seriesAt(event.x))
            }
            MotionEvent.ACTION_UP -> {
                // Hands interception back to the parent once the gesture ends.
                parent?.requestDisallowInterceptTouchEvent(false)
                select(seriesAt(event.x))
            }
            MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        // The down is consumed even when nothing is selected, so the rest of the gesture still
        // arrives here.
        return true
    }

    private fun select(index: Int?) {
        // Redraws only on change; a touch never clears the selection, since seriesAt gives null
        // only when there are no series.
        if (index != null && index != annotationIndex) {
            annotationIndex = index
            invalidate()
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 500L
    }
}
