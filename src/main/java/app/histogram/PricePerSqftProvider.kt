/*
 * Builds the price-per-square-foot histogram for the current property when invoked as a function.
 * The neighborhood block supplies the distribution, and the property's estimated price divided by
 * its living area supplies the marker value.
 */
package app.histogram

import kotlin.math.roundToInt

class PricePerSqftProvider(private val source: NeighborhoodInsightsUtil) : () -> Histogram {
    override operator fun invoke(): Histogram {
        val histograms = source.property.block?.histograms
        val priceMean = source.property.avm?.priceMean?.toFloat()
        val livingArea = source.property.livingSpace?.livingArea?.toFloat()
        // Only known when both the estimated price and the living area are present
        val devIndicator = if (priceMean != null && livingArea != null) priceMean / livingArea else null
        return Histogram(
            "$/SqFt",
            "price per square foot",
            "price_per_sq_ft",
            histograms?.valuePerSqft,
            null,
            "Price per sq. ft.",
            devIndicator,
            { value: Float -> "$" + value.roundToInt() }
        )
    }
}
