/*
 * Presents the all-crime county percentile as a property-details card, delegating the wording to
 * CrimeSummaryBuilder and falling back to the no-data string when no property is set.
 */
package app.crime

import android.text.Spannable
import android.text.SpannableString
import app.propertydetails.BasePropertyPresenter
import com.veldavan.veldavan.R

class CrimeSummaryCard: BasePropertyPresenter<CrimeSummaryCard>() {

    private val summaryBuilder = CrimeSummaryBuilder()

    override fun hasSummary(): Boolean =
        property?.block?.crime != null

    override fun getTitle(): String =
        resources.getString(R.string.crime_reports)

    override fun getSummary(): Spannable =
        property?.let { property ->
            val percentile = property.block?.crime?.all?.countyPercentile
            // A county named X yields "X County."; the period is part of the region text passed
            // in.
            val county = property.county?.name?.let { "$it County." } ?: "this County."
            summaryBuilder.buildSummary(percentile, county)
        } ?: SpannableString(resources.getString(R.string.no_data))

}
