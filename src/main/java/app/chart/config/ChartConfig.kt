/*
 * Describes a chart's content as index-based queries: counts, text and color lookups, and
 * per-index positions and offsets, plus overlay horizontal lines and points that need a Context to
 * build and may be null.
 */
package app.chart.config

import android.content.Context
import app.chart.overlay.HorizontalLineModel
import app.chart.overlay.LinePointModel

interface ChartConfig {
    fun getLineCount(): Int

    fun getHorizontalLines(context: Context): List<HorizontalLineModel>?
    fun getTitle(): String?
    fun getLabel(index: Int): String?
    fun getColors(): IntArray
    fun getUnit(): String?
    fun getMaxValue(): Int

    fun getAxisLabel(index: Int): String
    fun getSeriesCount(): Int
    fun getTooltip(i: Int): String?

    fun getPoints(context: Context): List<LinePointModel>?
    fun getXPosition(index: Int): Float
    fun getYPosition(index: Int): Float

    fun getAnnotationOffset(index: Int): Float
}
