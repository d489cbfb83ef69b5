/*
 * Turns a property's block histograms into styled summary text. Listing the histograms builds all
 * five factories in a fixed order and keeps those that have bins. The range text renders one
 * histogram's span, and the summary joins the first two spans into a sentence.
 */
package app.histogram

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.veldavan.dal.network.services.propertyService.models.Property
import org.koin.core.KoinComponent

class NeighborhoodInsightsUtil(val property: Property): KoinComponent {

    /**
     * Wraps the whole of str in a normal or bold StyleSpan before appending it.
     */
    private fun appendStyled(spannable: SpannableStringBuilder, str: String, bold: Boolean = false) {
        val boldSpan = StyleSpan(if(bold) Typeface.BOLD else Typeface.NORMAL)

        val boldString = SpannableString(str)
        boldString.setSpan(boldSpan, 0, boldString.length, 0)
        spannable.append(boldString)
    }

    /**
     * Spans from the first bin's start to the last bin's end, for example "size ranges from 900 -
     * 2,400 square feet". It returns null when the bins are missing or empty, when either bound is
     * null, or when formatting yields null.
     */
    fun buildRangeText(histogram: Histogram): SpannableStringBuilder? {
        val bins = histogram.bins ?: return null
        val lo = bins.firstOrNull()?.start ?: return null
        val hi = bins.last().end ?: return null

        val loString = histogram.formattedValue(lo) ?: return null
        val hiString = histogram.formattedValue(hi) ?: return null
        val string = SpannableStringBuilder()
        appendStyled(string, "${histogram.description} ranges from ")
        appendStyled(string, "$loString", bold = true)
        appendStyled(string, " - ")
        appendStyled(string, "$hiString", bold = true)
        histogram.units?.let { appendStyled(string, " $it") }
        return string
    }

    /**
     * The order sets priority in the summary: price per square foot, then size, bedrooms,
     * bathrooms and age.
     */
    fun getAvailableHistograms(): List<Histogram> {
        return listOf(
                PricePerSqftProvider(this).invoke(),
                BuildingAreaHistogramFactory(this).invoke(),
                BedsHistogramFactory(this).invoke(),
                BathsHistogramFactory(this).invoke(),
                AgeHistogramFactory(this).invoke()
        ).filter { it.bins != null }
    }

    /**
     * Returns null when no histogram has bins. Otherwise it writes "In this area, ", the first
     * range, " and " with the second range when one exists, and a period. Each call to
     * getAvailableHistograms rebuilds the list.
     */
    fun buildSummary(): SpannableStringBuilder? {
        if(getAvailableHistograms().isEmpty()) return null

        val string = SpannableStringBuilder()
        appendStyled(string, "In this area, ")
        getAvailableHistograms().firstOrNull()?.let {
            buildRangeText(it)?.let {
                string.append(it)
            }
        }

        if(getAvailableHistograms().size > 1) {
            buildRangeText(getAvailableHistograms()[1])?.let {
                appendStyled(string, " and ")
                string.append(it)
            }
        }

        appendStyled(string, ".")
        return string
    }
}
