package app.gallery

import androidx.recyclerview.widget.RecyclerView
import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity
import s0.a.e0.f

class ScrollObserver<T>(
        val recyclerView: RecyclerView,
        val activity: PhotoGalleryActivity
): f<T> {
    override fun accept(t: T) {
        recyclerView.post(ScrollRunnable(this))
    }
}
