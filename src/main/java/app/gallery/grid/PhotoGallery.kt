/*
 * Backs a photo grid. setup turns the photo list into one GalleryPhotoItem per photo, gives them
 * to the adapter, and merges their selection streams. A tap on any item stores its index and
 * republishes it on photoSelected. setImageSize later sends new image metadata to the items
 * already in the adapter.
 */
package app.gallery.grid

import app.adapter.ItemAdapter
import app.crop.WhiteCropTransformation
import app.gallery.item.GalleryPhotoItem
import app.property.lookup.PropertyImageData
import app.ui.imagemeta.ImageMetaData
import app.ui.util.ImageSize
import app.util.classMatchListOf
import app.base.BaseViewModel
import com.veldavan.veldavan.photos.photo.GridPhotoView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class PhotoGallery : BaseViewModel() {
  var selectedPosition: Int = 0
  var anchorIndex: Int? = null
  var isSelectable = false
  var isCompact = false
  var galleryId: String? = null
  var photoSelectable = true

  var isSetUp = false
  var photos: List<PropertyImageData> = emptyList()

  internal val adapter = ItemAdapter(
    classMatchListOf(
      GalleryPhotoItem::class.java, GridPhotoView::class.java
    )
  )

  private val photoSelectedSubject: PublishSubject<Int> = PublishSubject.create()
  val photoSelected: Observable<Int> = photoSelectedSubject.hide()

  private val disposables = CompositeDisposable()

  var layoutMode = LayoutMode.Vertical

  enum class LayoutMode {
    Vertical,
    Grid
  }

  override fun onCleared() {
    disposables.clear()
  }

  fun setup(
    urlStrings: List<PropertyImageData>,
    galleryId: String?,
    selectedPosition: Int = 0,
    anchorIndex: Int? = null,
    extra: String?
  ) {
    // Setup runs only once per instance; later calls return early and keep the first photo list,
    // even if their arguments differ.
    if (isSetUp) return
    isSetUp = true

    photos = urlStrings
    this.galleryId = galleryId
    this.selectedPosition = selectedPosition
    this.anchorIndex = anchorIndex

    val galleryItems = photos.mapIndexed { index, photo ->
      GalleryPhotoItem(
        data = photo,
        position = index,
        anchorPosition = anchorIndex,
        imageSize = ImageSize.smallSquare()
      )
    }


    val subscription = Observable.merge(galleryItems.map { it.selected })
      .subscribe { item ->
        val index = galleryItems.indexOf(item)
        // The items were built in photo order, so tapping the third item stores and emits 2.
        this.selectedPosition = index
        photoSelectedSubject.onNext(index)
      }

    // tie the subscription to this view model's disposables
    subscription.addTo(disposables)

    // The adapter gets the items only after the subscription exists, so no tap can be emitted
    // before a listener is attached.
    adapter.updateItems(galleryItems)
  }

  fun setImageSize(imageSize: ImageSize) {
    adapter.items?.forEach {
      // Entries of other types are skipped; return@forEach moves on to the next entry and does not
      // leave the method.
      if (it !is GalleryPhotoItem) return@forEach
      it.imageSize = imageSize
      // The behavior subject keeps this metadata as its current value, and it replaces the seed.
      it.imageDataSubject.onNext(
        ImageMetaData(
          it.data.imageUrl,
          0,
          WhiteCropTransformation,
          imageSize
        )
      )
    }
  }

}
