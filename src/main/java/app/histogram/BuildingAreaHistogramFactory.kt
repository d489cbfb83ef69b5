package app.histogram

class BuildingAreaHistogramFactory(private val owner: NeighborhoodInsightsUtil): () -> HistogramModel {
    override fun invoke(): HistogramModel {
        val bins = owner.property.block?.histograms?.buildingArea
        val subjectArea = owner.property.livingSpace?.livingArea

        return HistogramModel(
                "SqFt","size", "sq_ft", bins, "square feet", "Square Footage",
                subjectArea?.toFloat(),
                { IntegerFormatterProvider.invoke().format(it)}
        )
    }
}
