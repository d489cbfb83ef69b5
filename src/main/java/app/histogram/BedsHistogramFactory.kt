package app.histogram

class BedsHistogramFactory(private val owner: NeighborhoodInsightsUtil): () -> HistogramModel {
    override fun invoke(): HistogramModel {
        val bedsHistogram = owner.property.block?.histograms?.beds
        val subjectBeds = owner.property.livingSpace?.bedrooms?.count

        return HistogramModel(
                "Beds","number of bedrooms", "beds", bedsHistogram, "bedrooms", "Bedrooms",
                subjectBeds?.toFloat(),
                { IntegerFormatterProvider.invoke().format(it)}
        )
    }
}
