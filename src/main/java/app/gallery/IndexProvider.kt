/*
 * Returns the current selection converted to a real main-adapter position, read again on every
 * call.
 */
package app.gallery

import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity

class IndexProvider(private val activity: PhotoGalleryActivity) : () -> Int {
    override fun invoke(): Int = with(activity.viewModel) {
        mainAdapter.toRealPosition(selectedIndex)
    }
}
