/*
 * Normalizes trend values and dates through one AxisScale built from the constructor's ranges.
 * Both getters cast this to SalesTrendData to reach its trends list, so the concrete instance must
 * be one.
 */
package chart.component.line

import app.chart.trend.SalesTrendData

/**
 * Data source with min/max values
 */
abstract class AbstractLineDataSource(
    timeMin: Double,
    timeMax: Double,
    valueMin: Double,
    valueMax: Double
): LineDataSource
{

    private val scale: AxisScale = AxisScale(timeMin, timeMax, valueMin, valueMax)

    override fun getNormalizedValue(index: Int): Float {
        val value: Double = (this as SalesTrendData).trends[index].value.toDouble()
        // Normalize into 0-1
        return scale.normalizeValue(value)
    }

    override fun getNormalizedTime(index: Int): Float {
        val rawValue: Long = (this as SalesTrendData).trends[index].date.time
        // Normalize into 0-1
        return scale.normalizeTime(rawValue.toDouble())
    }
}
