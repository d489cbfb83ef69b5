// Stands in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served): the gallery's photo is an
// image view; only the view itself is used (view_gallery_photo holds it, GalleryPhotoBinding types its field with it),
// and its attacher's zoom (PhotoGalleryActivity resets the zoom of the photos laid out when the page changes).
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    val attacher: PhotoViewAttacher = PhotoViewAttacher(this)
}
