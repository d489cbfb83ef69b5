/*
 * Logs an owner selling-price click event each time the price field gains focus; losing focus logs
 * nothing.
 */
package app.ui.findagent.price

import android.view.View
import app.analytics.EventCategory
import app.analytics.EventName

class PriceFocusListener(val viewModel: SellPriceViewModel) : View.OnFocusChangeListener {

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    if (hasFocus) {
      viewModel.analyticsUtility.logEvent(
        EventName.ClickFindAgentOwnerSellingPrice,
        EventCategory.Homeowner
      )
    }
  }
}
