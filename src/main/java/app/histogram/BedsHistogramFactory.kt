/*
 * Builds the bedrooms histogram from the block's bed bins. It marks the subject's bedroom count,
 * converted to Float, and formats values with no decimals.
 */
package app.histogram

class BedsHistogramFactory(private val owner: NeighborhoodInsightsUtil): () -> Histogram {
    override fun invoke(): Histogram {
        val bedsHistogram = owner.property.block?.histograms?.beds
        val subjectBeds = owner.property.livingSpace?.bedrooms?.count

        return Histogram(
                "Beds","number of bedrooms", "beds", bedsHistogram, "bedrooms", "Bedrooms",
                subjectBeds?.toFloat(),
                { IntegerFormatterProvider.invoke().format(it)}
        )
    }
}
