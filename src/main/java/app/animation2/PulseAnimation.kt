package app.animation2

import android.os.RemoteException
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Endlessly repeating animation that updates a map ground overlay on every frame:
 * one value grows linearly with [amount], the other follows an accelerating curve.
 */
class PulseAnimation(val groundOverlay: GroundOverlay, var amount: Int = 1750) : Animation() {
    private val interpolator = AccelerateInterpolator(1f)

    init {
        // Runs forever, restarting from zero every 3000 ms.
        this.repeatCount = Animation.INFINITE
        this.repeatMode = Animation.RESTART
        this.duration = 3000L
    }
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        try {
            // The overlay width grows from 0 to amount on every cycle. For example, halfway
            // through with amount 1750 it is 1750 * 0.5 = 875.
            groundOverlay.setDimensions(amount * interpolatedTime)
        } catch (ex: RemoteException) {
            throw RuntimeRemoteException(ex)
        }
        try {
            // An AccelerateInterpolator with factor 1 returns t². Transparency is 0.25 at
            // mid-cycle and reaches 1 (fully transparent) at the end, so the overlay fades out
            // late.
            groundOverlay.setTransparency(interpolator.getInterpolation(interpolatedTime))
        } catch (ex: RemoteException) {
            throw RuntimeRemoteException(ex)
        }
    }
}
