/*
 * Result of buildDifference: signed rounded dollar change, non-negative percentage, and "since"
 * label.
 */
package app.chart.trend

data class HomeValueDifference(
    val dollarAmount: Int,
    val percentage: Float,
    val timeText: String
)
