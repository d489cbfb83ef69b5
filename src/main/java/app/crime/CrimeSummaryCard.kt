package app.crime

import android.text.Spannable
import android.text.SpannableString
import app.propertydetails.BasePropertyPresenter
import com.veldavan.veldavan.R

class CrimeSummaryCard: BasePropertyPresenter<CrimeSummaryCard>() {

    private val summaryBuilder = CrimeSummaryBuilder()

    override val hasSummary: Boolean
        get() = property?.block?.crime != null

    override val title: String
        get() = resources.getString(R.string.crime_reports)

    override val summary: Spannable
        get() = property?.let { property ->
            val percentile = property.block?.crime?.all?.countyPercentile
            val county = property.county?.name?.let { "$it County." } ?: "this County."
            summaryBuilder.buildSummary(percentile, county)
        } ?: SpannableString(resources.getString(R.string.no_data))

}
