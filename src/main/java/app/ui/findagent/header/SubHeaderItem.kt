package app.ui.findagent.header

import app.adapter.ListItem

class SubHeaderItem(
  val headerText: String
) : r0.k.a(), ListItem {

  override fun areItemsTheSame(item: ListItem): Boolean {
    return item == this
  }

  override fun areContentsTheSame(item: ListItem): Boolean {
    // No content to compare
    return true
  }
}
