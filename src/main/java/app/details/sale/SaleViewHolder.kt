package app.details.sale

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import app.list.BaseViewHolder
import app.extras.base.shared.util.ext.toPriceString
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.common.SaleAdapter.SaleItem
import java.text.SimpleDateFormat

/**
 * Viewholder for sales data
 */

class SaleViewHolder(itemView: View, val dateFormat: SimpleDateFormat) : BaseViewHolder(itemView) {

  private val unavailablePrice = itemView.context.getString(R.string.property_details_unavailable_price)

  override fun bind(item: Any) {
    val saleItem = item as SaleItem

    itemView.findViewById<TextView>(ViewIds.txtSchoolScore).text = saleItem.transfer.transferPrice?.toPriceString() ?: unavailablePrice

    itemView.findViewById<TextView>(ViewIds.txtDate).text = saleItem.transfer.transferDate?.let {
      dateFormat.format(it)
    }

    // Sale label chosen by the position of the event type in TransferEventType
    itemView.findViewById<TextView>(ViewIds.txtSold).text =
      when (saleItem.transfer.eventType?.ordinal) {
        4, 7 -> "Distressed Sale"
        6 -> "Non-Arm's\nLength Sale"
        else -> "Standard Sale"
      }

  }
}
