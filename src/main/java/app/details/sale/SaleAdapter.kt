/*
 * Lists sale records, showing only the first three unless expanded is set, and hands every
 * SaleViewHolder it creates the same date format.
 */
package app.details.sale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseRecyclerAdapter
import com.veldavan.veldavan.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min

/**
 * Adapter for displaying sales data.
 */
class SaleAdapter(itemsToAdd: List<Any>) : BaseRecyclerAdapter<Any>(itemsToAdd) {
  private val dateFormat = SimpleDateFormat("M/dd/yyyy", Locale.getDefault())
  var expanded = false

  /**
   * For example, five items show three rows when collapsed and five when expanded, while two items
   * show two either way.
   */
  override fun getItemCount(): Int = if (expanded) items.size else min(3, items.size)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return SaleViewHolder(createItemView(parent, R.layout.row_sale_item_holder), dateFormat)
  }
}
