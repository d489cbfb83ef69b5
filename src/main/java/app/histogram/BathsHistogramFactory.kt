package app.histogram

class BathsHistogramFactory(private val owner: NeighborhoodInsightsUtil): () -> HistogramModel {
    override fun invoke(): HistogramModel {
        val bathsHistogram = owner.property.block?.histograms?.baths
        val subjectBaths = owner.property.livingSpace?.bathrooms?.summaryCount

        return HistogramModel(
                "Bathrooms","number of bathrooms", "baths", bathsHistogram, "bathrooms", "Bathrooms",
                subjectBaths,
                { FloatFormatterProvider.invoke().format(it)}
        )
    }
}
