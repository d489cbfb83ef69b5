/*
 * Maps raw times and values linearly onto their min/max span, without clamping; example: min 10,
 * max 30 and value 20 give 0.5.
 */
package chart.component.line

class AxisScale(
    val timeMin: Double,
    val timeMax: Double,
    val valueMin: Double,
    val valueMax: Double
) {
    // Normalize value into 0-1
    fun normalizeValue(value: Double): Float {
        val range = valueMax - valueMin
        // A zero span returns 0 rather than dividing by zero.
        if (range == 0.0) return 0f

        return ((value - valueMin) / range).toFloat()
    }

    // Normalize time into 0-1
    fun normalizeTime(time: Double): Float {
        val range = timeMax - timeMin
        if (range == 0.0) return 0f

        return ((time - timeMin) / range).toFloat()
    }
}
