/*
 * Adapts Animator.AnimatorListener so that only the end of an animation does anything, running the
 * optional end action; start, repeat and cancel are no-ops.
 */
package app.animation

import android.animation.Animator
import android.view.View

class AnimatorEndListener(
    view: View,
    private val endAction: (() -> Unit)?
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
