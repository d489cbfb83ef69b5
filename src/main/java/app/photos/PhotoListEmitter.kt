/*
 * Sends the adapter's image URLs, or an empty list when there is no adapter, with the given
 * position to pagerEvents.
 */
package app.photos

class PhotoListEmitter(private val viewModel: PropertyCardItem) : Function1<Int, Unit> {
  override fun invoke(p1: Int) {
    (viewModel.adapter?.items?.map { it.imageUrl }?.toMutableList() ?: mutableListOf()).let { photos ->
      viewModel.pagerEvents.onNext(PhotosPayload(photos, p1, viewModel))
    }
  }
}
