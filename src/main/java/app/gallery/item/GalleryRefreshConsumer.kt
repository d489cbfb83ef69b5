/*
 * Ignores the emitted value and asks the gallery photo view to prefetch on each emission.
 */
package app.gallery.item

import com.veldavan.veldavan.photos.photo.GalleryPhotoView
import io.reactivex.functions.Consumer

internal class GalleryRefreshConsumer<T>(private val view: GalleryPhotoView) : Consumer<T> {
  override fun accept(data: T) {
    view.prefetchImage()
  }
}
