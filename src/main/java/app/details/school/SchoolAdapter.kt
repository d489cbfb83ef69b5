package app.details.school

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseRecyclerAdapter
import com.veldavan.veldavan.R
import kotlin.math.min

/**
 * Handles displaying a list of schools but only 3 at a time unless expanded
 */
class SchoolAdapter(itemsToAdd: MutableList<Any>) : BaseRecyclerAdapter<Any>(itemsToAdd) {

  var expanded = false

  /**
   * Caps rows at three until expanded; with 2 items both show, with 7 only the first 3.
   */
  override fun getItemCount(): Int = if (expanded) items.size else min(3, items.size)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = createItemView(parent, R.layout.row_school_item_holder)
    return SchoolViewHolder(view)
  }
}
