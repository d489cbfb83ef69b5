/*
 * Receives each list the view model emits, casts it to List<ListItem> and hands it to the
 * fragment's adapter.
 */
package app.address.picker

import app.adapter.ListItem
import io.reactivex.functions.Consumer

internal class ListConsumer<T : Any>(
  private val fragment: AddressFragment
) : Consumer<T> {
  override fun accept(value: T) {
    @Suppress("UNCHECKED_CAST")
    val items = value as List<ListItem>
    fragment.adapter.updateItems(items)
  }
}
