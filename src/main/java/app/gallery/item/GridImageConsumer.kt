/*
 * Casts each value it receives to ImageMetaData and loads it into a grid photo view.
 */
package app.gallery.item

import app.ui.imagemeta.ImageMetaData
import com.veldavan.veldavan.photos.photo.GridPhotoView
import io.reactivex.functions.Consumer

internal class GridImageConsumer<T>(private val view: GridPhotoView) : Consumer<T> {
  override fun accept(data: T) {
    view.loadImage(data as ImageMetaData, true)
  }
}
