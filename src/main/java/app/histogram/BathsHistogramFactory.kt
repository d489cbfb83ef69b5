/*
 * Builds the bathrooms histogram from the block's bath bins. It marks the subject's summary
 * bathroom count and formats values to at most one decimal place.
 */
package app.histogram

class BathsHistogramFactory(private val owner: NeighborhoodInsightsUtil): () -> Histogram {
    override fun invoke(): Histogram {
        val bathsHistogram = owner.property.block?.histograms?.baths
        val subjectBaths = owner.property.livingSpace?.bathrooms?.summaryCount

        return Histogram(
                "Bathrooms","number of bathrooms", "baths", bathsHistogram, "bathrooms", "Bathrooms",
                subjectBaths,
                { FloatFormatterProvider.invoke().format(it)}
        )
    }
}
