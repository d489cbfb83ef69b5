/*
 * Checks the crime card's levels for a block whose county and national percentiles arrive from a
 * stubbed GraphQL reply for three crime kinds. Each call to updateCrimeStats picks a tab, and the
 * view model then fills its county and national subjects and emits on its no-data observable. The
 * test reads both subjects after each switch. Percentiles come in as whole numbers from 0 to 100
 * and show as fractions, so 72 is shown as 0.72.
 */
package app.crime

import android.graphics.Typeface
import android.text.style.StyleSpan
import app.testing.AppAgainstLocalServer
import app.ui.trend.CrimeWidgetInfo
import com.veldavan.veldavan.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The crime card's levels for the rates the property graph gives a home's block. */
class CrimeLevelsTest : AppAgainstLocalServer() {

    /**
     * Every path other than /graphql gets null. The county percentiles 0 and 100 hit the two ends
     * of the range, and the null county percentile for violent crime drives the no-data case.
     */
    override fun respond(request: Sent): String? = if (request.path != "/graphql") null else propertyLookup(
        """{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca"},"county":{"name":"Alameda"},
           "block":{"crime":{
             "all":{"countyPercentile":0,"nationPercentile":72},
             "property":{"countyPercentile":100,"nationPercentile":30},
             "violent":{"countyPercentile":null,"nationPercentile":5}}}}"""
    )

    /**
     * Joins the title, the percentile to two decimals and the caption into one string, so a single
     * assert covers all three.
     */
    private fun CrimeWidgetInfo.shown() = "$title ${"%.2f".format(percentile)} $caption"

    /**
     * Returns the caption text under bold StyleSpans only, so the test can check which figure is
     * emphasised.
     */
    private fun CrimeWidgetInfo.bold() = caption.getSpans(0, caption.length, StyleSpan::class.java)
        .filter { it.style == Typeface.BOLD }.map { caption.substring(caption.getSpanStart(it), caption.getSpanEnd(it)) }

    @Test
    fun eachTabShowsTheBlocksCountyAndNationalLevelOrNoData() {
        val crime = CrimeViewModel(42L)
        // Subscribing before the first update records every no-data emission in order.
        val noData = crime.noDataObservable.test()

        crime.updateCrimeStats(0) // all crime
        assertEquals("County 0.00 " + app.getString(R.string.safest_blocks, "Alameda County."), crime.countyStatSubject.value!!.shown())
        val national = crime.nationalStatSubject.value!!
        assertEquals("National 0.72 This block has a higher crime report rate than 72% of the blocks in the US.", national.shown())
        assertEquals(listOf("72%"), national.bold())

        // The property tab's national percentile of 30 turns into "safer than 70%" (100 − 30). At
        // 72 the caption instead reads "higher than 72%".
        crime.updateCrimeStats(1) // property crime
        assertEquals("County 1.00 " + app.getString(R.string.highest_crime, "Alameda County."), crime.countyStatSubject.value!!.shown())
        assertEquals("National 0.30 This block is safer than 70% of the blocks in the US.", crime.nationalStatSubject.value!!.shown())
        assertEquals(listOf("70%"), crime.nationalStatSubject.value!!.bold())

        crime.updateCrimeStats(2) // violent crime: no county rate
        crime.updateCrimeStats(3) // no such tab
        // The last two values are true, one for the tab with a null county rate and one for the
        // tab index that does not exist.
        assertEquals(listOf(false, false, false, true, true), noData.values())
        // The national subject still holds the property tab's value after the no-data tabs.
        assertEquals("National 0.30", crime.nationalStatSubject.value!!.shown().substringBefore(" This"))
        // A null percentile gives the no_data text whatever region text is passed.
        assertEquals(app.getString(R.string.no_data), crime.summaryBuilder.buildSummary(null, "the US.").toString())
    }
}
