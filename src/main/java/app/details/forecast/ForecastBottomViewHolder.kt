package app.details.forecast

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import app.list.BaseViewHolder
import app.property.forecast.ForecastYearItem

/**
 * Viewholder for the yearly forecasts in the bottom list
 */
class ForecastBottomViewHolder(itemView: View) : BaseViewHolder(itemView) {

  private val yearView = itemView.findViewById<TextView>(ViewIds.txtYear)
  private val priceView= itemView.findViewById<TextView>(ViewIds.txtPrice)

  override fun bind(item: Any) {
    val historicMarketStatItem = item as ForecastYearItem

    yearView.text = historicMarketStatItem.yearString
    priceView.text = historicMarketStatItem.formatPrice()
  }
}
