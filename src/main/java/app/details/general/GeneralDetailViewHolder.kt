package app.details.general

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import app.list.BaseViewHolder
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem

/**
 * Itemholder for a generic detail item.
 */
class GeneralDetailViewHolder(itemView: View) : BaseViewHolder(itemView) {

  override fun bind(item: Any) {
    item as GeneralDetailItem

    itemView.findViewById<TextView>(ViewIds.txtTitle).text = item.title
    itemView.findViewById<TextView>(ViewIds.txtValue).text = item.value
  }
}
