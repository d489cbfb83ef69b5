package c.a.a.e0.item

import app.adapter.ListItem
import r0.k.a

class IdItem(val itemId: Int) : a(), ListItem {

  override fun areItemsTheSame(item: ListItem): Boolean = item is IdItem && item.itemId == itemId
  override fun areContentsTheSame(item: ListItem): Boolean = true
}
