/*
 * Makes a view-animation fade control visibility. An entering view becomes VISIBLE when the fade
 * starts, so the fade-in can be seen. An exiting view becomes INVISIBLE only after the fade ends,
 * and then the optional end action runs.
 */
package app.animation

import android.view.View
import android.view.animation.Animation

class VisibilityAnimationListener(
    private val enter: Boolean,
    private val view: View,
    private val endAction: (() -> Unit)?
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        if (!enter) {
            view.visibility = View.INVISIBLE
        }
        endAction?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {
        if (enter) {
            view.visibility = View.VISIBLE
        }
    }
}
