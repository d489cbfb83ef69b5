/*
 * Replaces the card adapter's items with a received image list, then preloads their URLs,
 * refreshes the card and signals imagesReady.
 */
package app.photos

import app.property.lookup.PropertyImageData
import io.reactivex.functions.Consumer

class PhotoListConsumer(private val viewModel: PropertyCardItem) : Consumer<Any> {
  override fun accept(t: Any) {
    (t as List<PropertyImageData>).run {
      viewModel.adapter?.let { adapter ->
        val itemsToAdd = toMutableList()
        adapter.items.clear()
        adapter.items.addAll(itemsToAdd)
        adapter.notifyDataSetChanged()
        // Shifts the selection by half the list; with 10 images and selectedPosition 0 it becomes
        // 5, the middle.
        viewModel.selectedPosition = adapter.itemCount / 2 + viewModel.selectedPosition
      }
      viewModel.preloadImages(map { it.imageUrl })
      viewModel.notifyItemsChanged()
      viewModel.imagesReady.onSuccess(Unit)
    }
  }
}
