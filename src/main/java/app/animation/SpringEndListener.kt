/*
 * Bridges DynamicAnimation's end callback to the optional end action, which runs whether the
 * spring finished or was canceled.
 */
package app.animation

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener

class SpringEndListener(
    valueToMoveTo: Float,
    private val endAction: (() -> Unit)?
) : OnAnimationEndListener {

    override fun onAnimationEnd(
        animation: DynamicAnimation<*>,
        canceled: Boolean,
        value: Float,
        velocity: Float
    ) {
        endAction?.invoke()
    }
}
