/*
 * Shows the sale history summary row, where the first purchase transfer becomes text like
 * "$350,000 Sold - " followed by its date, and anything else shows the no-data text. hasSummary
 * builds the same summary and compares its text with the no-data text, so both methods follow one
 * rule for when the row has content.
 */
package app.propertydetails.sales

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.propertydetails.BasePropertyPresenter
import com.veldavan.dal.network.services.propertyService.enums.TransferEventType
import com.veldavan.veldavan.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class SalesHistory : BasePropertyPresenter<SalesHistory>() {

  override fun hasSummary(): Boolean {
    // Elvis binds tighter than &&, so a null transfer list becomes false before the summary
    // comparison is evaluated.
    return property?.transfers?.isNotEmpty() ?: false &&
        SalesSummary(this).invoke().toString() != createNoDataText().toString()
  }

  override fun getTitle(): String = resources.getString(R.string.sale_history)

  override fun getSummary(): Spannable = SalesSummary(this).invoke()

  /**
   * Builds the text for the first purchase transfer, or the no-data text when there is none.
   */
  class SalesSummary(private val history: SalesHistory) {

    operator fun invoke(): Spannable {
      var summary: Spannable? = null
      // Only the first PURCHASE transfer in list order is used; if its date is null, no summary is
      // built even when a price exists.
      history.property?.transfers?.firstOrNull { it.eventType == TransferEventType.PURCHASE }?.let {
        val price = it.transferPrice
        val date = it.transferDate
        date?.let {
          var priceText = "Unavailable"
          price?.let {
            priceText = "$${NumberFormat.getNumberInstance(Locale.US).format(price) ?: "-"}"
          }
          val sold = priceText + " Sold"
          val dateText = sold + (" - " + SimpleDateFormat("MM/dd/yyy").format(it))
          summary = SpannableString(dateText).apply {
            // The span starts after the price and ends where sold ends, so only " Sold" is bold
            // and the date stays plain.
            setSpan(StyleSpan(Typeface.BOLD), priceText.length, sold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
        }
      }
      return summary ?: history.createNoDataText()
    }
  }
}
