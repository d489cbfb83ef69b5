/*
 * Builds a property's three-year forecast card: a two-line summary of the year-one and year-three
 * change and price, with only the signed percentages in bold. setProperty creates the
 * ForecastTrends that supplies the trend items; without it, a price mean or either trend item,
 * getSummary returns the no-data text.
 */
package app.property.forecast

import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import app.propertydetails.BasePropertyPresenter
import app.ui.util.percentValue
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R

class ForecastCard : BasePropertyPresenter<ForecastCard>() {
  private var forecastUtil: ForecastTrends? = null

  /**
   * A missing ForecastTrends counts as no full forecast.
   */
  override fun hasSummary(): Boolean = property?.avm?.priceMean != null &&
      forecastUtil?.hasFullForecast() ?: false

  override fun getTitle(): String =
      resources.getString(R.string.forecast_3_years)

  override fun getSummary(): Spannable {
    return property?.avm?.priceMean?.let { _ ->
      forecastUtil?.run {

        val compositeString = SpannableStringBuilder()

        // The first year falls back to the zipped items when no block item exists
        (blockTrendItems.getOrNull(0) ?: zipTrendItems.getOrNull(0))?.let { oneYear ->
          zipTrendItems.getOrNull(2)?.let { threeYear ->

            val s1Percent = oneYear.percentage.percentValue(1)
            // Year three is the third zip item (index 2); if it or the year-one item is missing,
            // the let chain yields null and the no-data text is used.
            val s3Percent = threeYear.percentage.percentValue(1)
            // Only a positive change gets an explicit sign
            val s1Sign = if (oneYear.percentage > 0) "+" else ""
            val s3Sign = if (threeYear.percentage > 0) "+" else ""

            val oneYearPrefix = "Year 1: "
            val threeYearPrefix = "Year 3: "

            val oneYearText = "$oneYearPrefix$s1Sign$s1Percent at ${oneYear.formatPrice()}"
            val oneYearTextToBold = oneYearPrefix + s1Sign + s1Percent
            // The bold range skips the prefix: "Year 1: " is 8 characters, so bold runs from index
            // 8 to 8 plus the length of sign and percent, ending before " at".
            val oneYearTextToBoldStartIndex = oneYearPrefix.length
            val oneYearTextToBoldEndIndex = oneYearTextToBold.length

            val threeYearText = "$oneYearText\n$threeYearPrefix$s3Sign$s3Percent at ${threeYear.formatPrice()}"
            // The second line's bold starts after the whole first line, its newline and the 8
            // characters of "Year 3: ".
            val threeYearTextToBoldStartIndex = "$oneYearText\n$threeYearPrefix".length
            val threeYearTextToBoldEndIndex = threeYearTextToBoldStartIndex + (s3Sign + s3Percent).length

            val boldText = SpannableString(threeYearText).apply {
              setSpan(StyleSpan(BOLD), oneYearTextToBoldStartIndex, oneYearTextToBoldEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
              setSpan(StyleSpan(BOLD), threeYearTextToBoldStartIndex, threeYearTextToBoldEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            compositeString.append(boldText)

            if (compositeString.isEmpty()) {
              null
            } else {
              compositeString
            }
          }
        }
      }
    } ?: createNoDataText()
  }

  override fun setProperty(property: Property?) {
    super.setProperty(property)
    // A null property leaves the earlier ForecastTrends in place.
    property?.let {
      forecastUtil = ForecastTrends(it)
    }
  }
}
