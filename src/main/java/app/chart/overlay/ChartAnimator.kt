/*
 * Drives a 0-to-1 animation for a chart view. start cancels any run in progress, resets progress
 * and sets duration and easing. It then registers listeners that copy the animated fraction into
 * progress and invalidate the view on each frame, and that call onEnd when the run finishes or is
 * cancelled.
 */
package app.chart.overlay

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class ChartAnimator(val chart: View, private val durationMillis: Long = 500) {
    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var progress = 0f

    fun start(onEnd: (() -> Unit)? = null) {
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }

        progress = 0f
        valueAnimator.duration = durationMillis
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener(ProgressUpdateListener(this))
        valueAnimator.addListener(AnimationEndListener(this, onEnd))
        valueAnimator.start()
    }

    enum class AnimationState {
        NONE,
        ANIMATING
    }
}
