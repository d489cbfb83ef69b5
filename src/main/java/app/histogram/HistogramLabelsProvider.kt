/*
 * Lists the titles of the view model's available histograms. The list is empty while no insights
 * helper exists.
 */
package app.histogram

class HistogramLabelsProvider(private val owner: NeighborhoodInsightsViewModel): () -> List<String> {
    override fun invoke(): List<String> =
            owner
                    .neighborhoodInsights
                    ?.getAvailableHistograms()
                    ?.map { it.title } ?: emptyList()
}
