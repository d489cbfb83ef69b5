package app.address.picker.add

import app.adapter.ListItem

class HeaderViewModel(
  val address: String
) : r0.k.a(), ListItem {

  override fun areContentsTheSame(item: ListItem) = true
  override fun areItemsTheSame(item: ListItem) = item is HeaderViewModel
}
