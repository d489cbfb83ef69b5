package app.gallery.grid

import androidx.core.app.ActivityCompat

class PostponeTransitionRunnable(private val controller: PhotoGridController): Runnable {
    override fun run() {
        ActivityCompat.p(controller.fragment.M0())
        controller.photoGridViewModel?.apply {
        }
    }

}
