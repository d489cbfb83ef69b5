/*
 * Shows a property's rental estimate as a summary row: the mean rental value becomes a US-grouped
 * dollar amount per month, or the shared no-data text when there is no value.
 */
package app.propertydetails.rental

import android.text.Spannable
import android.text.SpannableString
import app.propertydetails.BasePropertyPresenter
import com.veldavan.veldavan.R
import java.text.NumberFormat
import java.util.Locale

class RentalEstimate : BasePropertyPresenter<RentalEstimate>() {

  override fun hasSummary() = property?.rentalAvm != null

  override fun getTitle(): String = resources.getString(R.string.rental_estimate)

  override fun getSummary(): Spannable {
      property?.rentalAvm?.priceMean?.let {
        // For example, a mean of 2450 is shown as "$2,450/month".
        val price = "$${NumberFormat.getNumberInstance(Locale.US).format(it.toInt())}/month"
        return SpannableString(price)
      }
      return createNoDataText()
  }
}
