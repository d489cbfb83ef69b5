/*
 * Ignores the emitted value and posts a ScrollRunnable, so the scroll runs later on the view's
 * message queue and uses the selection current at that time.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity
import io.reactivex.functions.Consumer

class ScrollObserver<T>(
        val recyclerView: RecyclerView,
        val activity: PhotoGalleryActivity
): Consumer<T> {
    override fun accept(t: T) {
        recyclerView.post(ScrollRunnable(this))
    }
}
