/*
 * Shows the title and value of a GeneralDetailItem in two text views of one row.
 */
package app.details.general

import android.view.View
import android.widget.TextView
import com.veldavan.veldavan.R
import app.list.BaseViewHolder
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem

/**
 * Itemholder for a generic detail item.
 */
class GeneralDetailViewHolder(itemView: View) : BaseViewHolder<GeneralDetailItem>(itemView) {

  override fun bind(item: GeneralDetailItem) {
    item as GeneralDetailItem

    // Both views are looked up again on each bind instead of being kept in the holder.
    itemView.findViewById<TextView>(R.id.txtTitle).text = item.title
    itemView.findViewById<TextView>(R.id.txtValue).text = item.value
  }
}
