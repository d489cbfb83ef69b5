/*
 * List item matched by its integer itemId. Its contents always compare equal, so an item with the
 * same id is treated as unchanged.
 */
package c.a.a.e0.item

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class IdItem(val itemId: Int) : BaseObservable(), ListItem {

  override fun areItemsTheSame(item: ListItem): Boolean = item is IdItem && item.itemId == itemId
  override fun areContentsTheSame(item: ListItem): Boolean = true
}
