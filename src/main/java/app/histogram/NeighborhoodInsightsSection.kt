/*
 * Presents the neighborhood insights section of a property. Setting a property creates the
 * insights helper, and both the summary text and whether one exists come from that helper.
 */
package app.histogram

import android.text.Spannable
import android.text.SpannableString
import app.propertydetails.BasePropertyPresenter
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R

/*
 * A property presenter that shows a brief summary built from the neighborhood histograms.
 */
class NeighborhoodInsightsSection: BasePropertyPresenter<NeighborhoodInsightsSection>() {
    private var neighborhoodInsightsUtil: NeighborhoodInsightsUtil? = null

    /**
     * Builds the summary just to test it. This is false while no property has been set or when no
     * histogram has bins.
     */
    override fun hasSummary() = !neighborhoodInsightsUtil?.buildSummary().isNullOrBlank()

    override fun getTitle(): String = resources!!.getString(R.string.neighborhood_insights)

    /**
     * Falls back to the no-data string when there is no helper or the helper returns null.
     */
    override fun getSummary(): Spannable =
            neighborhoodInsightsUtil?.buildSummary() ?: SpannableString(resources!!.getString(R.string.no_data))

    override fun setProperty(property: Property?) {
        super.setProperty(property)
        // A null property keeps whatever helper was created before.
        property?.let {
            neighborhoodInsightsUtil = NeighborhoodInsightsUtil(it)
        }
    }
}
