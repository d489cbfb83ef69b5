/*
 * A list row carrying only header text; rows match only when they are the same instance, and
 * contents always count as unchanged.
 */
package app.ui.findagent.header

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class SubHeaderItem(
  val headerText: String
) : BaseObservable(), ListItem {

  override fun areItemsTheSame(item: ListItem): Boolean {
    return item == this
  }

  override fun areContentsTheSame(item: ListItem): Boolean {
    // No content to compare
    return true
  }
}
