/*
 * Rx consumer that scrolls the activity's recycler view to each emitted value; any value that is
 * not an Int makes the cast throw.
 */
package app.gallery

import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity
import io.reactivex.functions.Consumer

class BindingObserver<T>(
        val activity: PhotoGalleryActivity
): Consumer<T> {
    override fun accept(t: T) {
        activity.binding.recyclerView.scrollToPosition(t as Int)
    }
}
