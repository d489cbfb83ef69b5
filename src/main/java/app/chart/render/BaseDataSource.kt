/*
 * Gets each element's x and y positions by passing its date and value through normalizeTime and
 * normalizeValue of an AxisScale built from the time and value bounds. Subclasses must also be
 * SoldIconAdapter, or the casts throw.
 */
package app.chart.render

import app.chart.trend.SoldIconAdapter
import chart.component.line.AxisScale

abstract class BaseDataSource(timeMin: Double, timeMax: Double, valueMin: Double, valueMax: Double) : DataSource {
    val scaler = AxisScale(timeMin, timeMax, valueMin, valueMax)

    override fun getYPosition(index: Int): Float {
        return scaler.normalizeValue((this as SoldIconAdapter).elements[index].value.toDouble())
    }

    override fun getXPosition(index: Int): Float {
        return scaler.normalizeTime((this as SoldIconAdapter).elements[index].date.time.toDouble())
    }
}
