/*
 * Holds the address shown by a header row, and any two headers count as the same item with the
 * same contents.
 */
package app.address.picker.add

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class HeaderViewModel(
  val address: String
) : BaseObservable(), ListItem {

  override fun areContentsTheSame(item: ListItem) = true
  override fun areItemsTheSame(item: ListItem) = item is HeaderViewModel
}
