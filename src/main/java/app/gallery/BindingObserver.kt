package app.gallery

import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity
import s0.a.e0.f

class BindingObserver<T>(
        val activity: PhotoGalleryActivity
): f<T> {
    override fun accept(t: T) {
        activity.binding.w.m0(t as Int)
    }
}
