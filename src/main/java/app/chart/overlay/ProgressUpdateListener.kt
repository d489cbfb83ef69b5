package app.chart.overlay

import android.animation.ValueAnimator

/**
 * Listener to update the progress of the animation and invalidate the chart
 */
class ProgressUpdateListener(private val animator: ChartAnimator) : ValueAnimator.AnimatorUpdateListener {
    /**
     * animatedFraction already has the interpolator applied, so progress eases from 0 to 1.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animator.progress = animation.animatedFraction
        animator.chart.invalidate()
    }
}
