/*
 * Builds the square-footage histogram from the block's building-area bins. It marks the subject's
 * living area and formats values with no decimals.
 */
package app.histogram

class BuildingAreaHistogramFactory(private val owner: NeighborhoodInsightsUtil): () -> Histogram {
    override fun invoke(): Histogram {
        val bins = owner.property.block?.histograms?.buildingArea
        val subjectArea = owner.property.livingSpace?.livingArea

        return Histogram(
                "SqFt","size", "sq_ft", bins, "square feet", "Square Footage",
                subjectArea?.toFloat(),
                { IntegerFormatterProvider.invoke().format(it)}
        )
    }
}
