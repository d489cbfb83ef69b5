/*
 * Builds the home-age histogram from the block's age bins. The subject home's age is its age in
 * calendar years, and values are shown with no fractional digits.
 */
package app.histogram

import java.util.Calendar

class AgeHistogramFactory(private val owner: NeighborhoodInsightsUtil): () -> Histogram {
    override fun invoke(): Histogram {
        val bins = owner.property.block?.histograms?.age
        val subjectYearBuilt: Int? = owner.property.structure?.yearBuilt
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toFloat()
        // Age is the current year minus the year built, so a home built this year scores 0. It
        // stays null when the year built is unknown.
        val subjectHomeAge = subjectYearBuilt?.let { currentYear - it.toFloat() }

        return Histogram(
                "Age","age of home", "age", bins, "years", "Age (Years)",
                subjectHomeAge,
                { IntegerFormatterProvider.invoke().format(it)})
    }
}
