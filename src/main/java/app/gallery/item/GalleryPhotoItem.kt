/*
 * Wraps one gallery photo with the streams its view uses: selection events, orientation changes
 * and image metadata. The metadata stream is a behavior subject, so it holds a current value for
 * new subscribers and for currentImageData.
 */
package app.gallery.item

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.crop.WhiteCropTransformation
import app.property.lookup.PropertyImageData
import app.ui.imagemeta.ImageMetaData
import app.ui.util.ImageSize
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class GalleryPhotoItem(
  val data: PropertyImageData,
  val position: Int,
  val anchorPosition: Int? = null,
  var imageSize: ImageSize? = null
) : BaseObservable(), ListItem {
  var scale = 0.5f
    set(value) { field = value; notifyPropertyChanged(14) }

  val selectedSubject = PublishSubject.create<GalleryPhotoItem>()
  val selected: Observable<GalleryPhotoItem> = selectedSubject.hide()

  val orientationChangeSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
  val orientationChanges: Observable<Unit> = orientationChangeSubject.hide()

  /**
   * Seeded with the constructor's imageSize, which may be null until setImageSize replaces the
   * value.
   */
  val imageDataSubject = BehaviorSubject.createDefault(
    ImageMetaData(
      data.imageUrl,
      0,
      WhiteCropTransformation,
      imageSize
    )
  )
  val imageData: Observable<ImageMetaData> = imageDataSubject.hide()

  override fun areItemsTheSame(item: ListItem): Boolean {
    // Two items match when their photo data is equal, whatever their positions.
    return item is GalleryPhotoItem && item.data == data
  }

  fun currentImageData(): ImageMetaData {
    return imageDataSubject.value ?: ImageMetaData(data.imageUrl, 0, WhiteCropTransformation, imageSize)
  }

  override fun areContentsTheSame(item: ListItem): Boolean {
    // Reports equal contents for every pair of items.
    return true
  }

}
