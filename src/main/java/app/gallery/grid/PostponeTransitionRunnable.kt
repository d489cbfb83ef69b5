/*
 * Starts the postponed enter transition of the controller fragment's activity; requireActivity
 * throws if the fragment is detached.
 */
package app.gallery.grid

import androidx.core.app.ActivityCompat

class PostponeTransitionRunnable(private val controller: PhotoGridController): Runnable {
    override fun run() {
        ActivityCompat.startPostponedEnterTransition(controller.fragment.requireActivity())
        controller.photoGridViewModel?.apply {
        }
    }

}
