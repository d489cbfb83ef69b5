/*
 * Default animation helpers for implementers: a vertical spring back to rest, and a fade that also
 * sets visibility. Moving a view off screen is left to each implementer. Each helper attaches a
 * listener from this package that runs the optional end action when the animation finishes, so
 * callers chain follow-up work through that lambda.
 */
package app.animation

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.dynamicanimation.animation.SpringAnimation
import com.veldavan.veldavan.R

interface SpringAnimations {

    fun animateSpringViewOnScreen(
        view: View,
        valueToMoveTo: Float,
        endAction: (() -> Unit)? = null
    ) {
        // The final position is translationY 0, so the view springs from the given offset back to
        // its laid-out place; a damping ratio below 1 lets it overshoot slightly before settling.
        val springAnimation = SpringAnimation(view, SpringAnimation.TRANSLATION_Y, 0f).apply {
            setStartValue(valueToMoveTo)
            spring.stiffness = 500f
            spring.dampingRatio = 0.8f
            addEndListener(SpringEndListener(valueToMoveTo, endAction))
        }

        springAnimation.start()
    }

    fun animateViewOffScreen(
        view: View,
        heightToMoveTo: Int,
        endAction: (() -> Unit)? = null
    )

    fun animateViewToVisibilityState(
        enter: Boolean,
        view: View,
        context: Context,
        duration: Long = 300L,
        endAction: (() -> Unit)? = null
    ) {
        // When the view is already in the target state, the method returns without animating and
        // without calling endAction; a GONE view asked to exit still fades out and ends INVISIBLE.
        if (enter && view.visibility == View.VISIBLE) {
            return
        } else if (!enter && view.visibility == View.INVISIBLE) {
            return
        } else {
            val animationId = if (enter) R.anim.abc_fade_in else R.anim.abc_fade_out
            val animation = AnimationUtils.loadAnimation(context, animationId).apply {
                this.duration = duration
                setAnimationListener(
                    VisibilityAnimationListener(
                        enter,
                        view,
                        endAction
                    )
                )
            }

            view.startAnimation(animation)
        }
    }
}
