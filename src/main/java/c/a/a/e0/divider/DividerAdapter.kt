/*
 * Adapter delegate that shows divider rows. Each holder is an ItemViewHolder wrapping a new
 * DividerView, and binding does nothing because the view carries no data.
 */
package c.a.a.e0.divider

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import app.adapter.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DividerAdapter : AdapterDelegate<List<ListItem>>() {

  /**
   * Returns true for every position, so this delegate claims any item whatever its type.
   */
  override fun isForViewType(items: List<ListItem>, position: Int): Boolean = true

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewHolder(DividerView(parent.context))

  override fun onBindViewHolder(
    items: List<ListItem>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) = Unit
}
