/*
 * Fills a bottom-list row with the year and formatted price of a yearly forecast item.
 */
package app.details.forecast

import android.view.View
import android.widget.TextView
import app.list.BaseViewHolder
import app.property.forecast.PropertyForecastYearItem
import com.veldavan.veldavan.R

/**
 * Viewholder for the yearly forecasts in the bottom list
 */
class ForecastBottomViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

  /**
   * Both text views are found once, when the holder is built, and reused on every bind.
   */
  private val yearView = itemView.findViewById<TextView>(R.id.txtYear)
  private val priceView= itemView.findViewById<TextView>(R.id.txtPrice)

  override fun bind(item: Any) {
    // Items are typed Any, so anything other than a PropertyForecastYearItem fails here with a
    // ClassCastException.
    val historicMarketStatItem = item as PropertyForecastYearItem

    yearView.text = historicMarketStatItem.yearString
    priceView.text = historicMarketStatItem.formatPrice()
  }
}
