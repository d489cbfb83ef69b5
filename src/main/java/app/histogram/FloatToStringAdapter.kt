/*
 * Converts any Number to Float, then renders it as an axis label.
 */
package app.histogram

import app.util.toAxisLabelString

object FloatToStringAdapter : (Number) -> String {
    override fun invoke(value: Number): String {
        return value.toFloat().toAxisLabelString()
    }
}
