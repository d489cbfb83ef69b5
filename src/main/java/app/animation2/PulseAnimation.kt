package app.animation2

import android.os.RemoteException
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import c.e.a.a.i.k.e
import c.e.a.a.i.k.o

/**
 * Endlessly repeating animation that updates a map ground overlay on every frame:
 * one value grows linearly with [amount], the other follows an accelerating curve.
 */
class PulseAnimation(val groundOverlay: e, var amount: Int = 1750) : Animation() {
    private val interpolator = AccelerateInterpolator(1f)

    init {
        this.repeatCount = Animation.INFINITE
        this.repeatMode = Animation.RESTART
        this.duration = 3000L
    }
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        try {
            groundOverlay.a.r1(amount * interpolatedTime)
        } catch (ex: RemoteException) {
            throw o(ex)
        }
        try {
            groundOverlay.a.T(interpolator.getInterpolation(interpolatedTime))
        } catch (ex: RemoteException) {
            throw o(ex)
        }
    }
}
