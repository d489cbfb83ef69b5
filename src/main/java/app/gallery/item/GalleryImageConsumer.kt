/*
 * Casts each value it receives to ImageMetaData and loads it into a gallery photo view.
 */
package app.gallery.item

import app.ui.imagemeta.ImageMetaData
import com.veldavan.veldavan.photos.photo.GalleryPhotoView
import io.reactivex.functions.Consumer

internal class GalleryImageConsumer<T>(val view: GalleryPhotoView) : Consumer<T> {
  override fun accept(data: T) {
    view.loadImage(data as ImageMetaData, true)
  }
}
