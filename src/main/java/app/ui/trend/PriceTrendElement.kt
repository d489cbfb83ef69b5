/*
 * Pairs a date with a price value as one point of a trend series.
 */
package app.ui.trend

import java.util.Date

data class PriceTrendElement(val date: Date, val value: Float)
