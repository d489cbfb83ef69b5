package app.gallery.grid

import android.transition.Transition

/**
 * Ends the photo grid's switch between one and three columns: while the switch animates the grid is marked
 * compact and ignores taps; once the transition ends (or is cancelled) it takes taps again.
 */
class TransitionListener(private val controller: PhotoGridController) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        controller.photoGridViewModel?.isCompact = false
    }

    override fun onTransitionCancel(transition: Transition) {
        controller.photoGridViewModel?.isCompact = false
    }

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
