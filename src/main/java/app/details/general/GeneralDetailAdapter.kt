/*
 * Creates one GeneralDetailViewHolder per row from a single title/value layout, leaving the
 * binding of each GeneralDetailItem to the holder.
 */
package app.details.general

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseRecyclerAdapter
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem
import com.veldavan.veldavan.R

/**
 * Adapter for viewing a list of generic details.
 */
class GeneralDetailAdapter(itemsToAdd: List<GeneralDetailItem>) : BaseRecyclerAdapter<GeneralDetailItem>(itemsToAdd) {

  /**
   * The same layout is used whatever the viewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return GeneralDetailViewHolder(createItemView(parent, R.layout.row_general_details_item_holder))
  }
}
