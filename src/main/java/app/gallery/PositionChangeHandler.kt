/*
 * Forwards any Number to the activity's onPositionChanged as an Int; null or a non-Number makes
 * the cast throw.
 */
package app.gallery

import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity

class PositionChangeHandler(private val activity: PhotoGalleryActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.onPositionChanged((value as Number).toInt())
    }
}
