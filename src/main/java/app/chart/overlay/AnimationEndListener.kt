package app.chart.overlay

import android.animation.Animator

/**
 * Listener that calls the onEnd callback when the animation ends or is cancelled, then removes itself
 */
class AnimationEndListener(private val animator: ChartAnimator, private val onEnd: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Calls onEnd, then removes itself so it cannot fire on a later run of the same animator.
     */
    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
        animator.valueAnimator.removeListener(this)
    }

    /**
     * Cancelling still counts as finishing, so onEnd runs here too.
     */
    override fun onAnimationCancel(animation: Animator) {
        onEnd?.invoke()
        animator.valueAnimator.removeListener(this)
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
