package app.ui.transition

import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.animation.DecelerateInterpolator

/**
 * The shared-element move of a photo between screens: bounds, transform, clip and image matrix change together
 * over [duration] ms, slowing down towards the end by [decelerationFactor].
 */
class SlideTransition(duration: Long, decelerationFactor: Float) : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        addTransition(ChangeClipBounds())
        addTransition(ChangeImageTransform())
        setDuration(duration)
        interpolator = DecelerateInterpolator(decelerationFactor)
    }
}
