package app.mortgage

import kotlin.math.roundToInt

class NumberFormatter {

    fun formatFloat(f: Float): String {
        return if (f == f.toInt().toFloat()) f.roundToInt().toString() else f.toString()
    }

    fun formatAmount(f: Float): String = formatFloat(f)

}
