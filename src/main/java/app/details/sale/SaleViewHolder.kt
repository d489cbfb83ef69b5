/*
 * Binds the transfer of a SaleItem to one row as a price, a date and a sale label, each with its
 * own result when its field is null.
 */
package app.details.sale

import android.view.View
import android.widget.TextView
import app.list.BaseViewHolder
import app.util.formatCurrency
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.common.SaleAdapter.SaleItem
import java.text.SimpleDateFormat

/**
 * Viewholder for sales data
 */

class SaleViewHolder(itemView: View, val dateFormat: SimpleDateFormat) : BaseViewHolder<Any>(itemView) {

  /**
   * Read from resources once per holder and shown whenever transferPrice is null.
   */
  private val unavailablePrice = itemView.context.getString(R.string.property_details_unavailable_price)

  override fun bind(item: Any) {
    val saleItem = item as SaleItem

    itemView.findViewById<TextView>(R.id.txtSchoolScore).text = saleItem.transfer.transferPrice?.formatCurrency() ?: unavailablePrice

    // A null transferDate leaves the date text null rather than showing a placeholder.
    itemView.findViewById<TextView>(R.id.txtDate).text = saleItem.transfer.transferDate?.let {
      dateFormat.format(it)
    }

    // Sale label chosen by the position of the event type in TransferEventType
    itemView.findViewById<TextView>(R.id.txtSold).text =
      when (saleItem.transfer.eventType?.ordinal) {
        // A null eventType gives a null ordinal, which falls through to Standard Sale.
        4, 7 -> "Distressed Sale"
        6 -> "Non-Arm's\nLength Sale"
        else -> "Standard Sale"
      }

  }
}
