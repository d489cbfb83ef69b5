/*
 * Starts a new ValueAnimator that runs "AnimationProgress" from 0 to 1 with ease-in-out timing
 * after the optional delay. It hands each frame to MarkerAnimationListener, which moves the marker
 * from its current position to finalPosition.
 */
package app.map

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimator {


    fun animateMarker(marker: Marker, finalPosition: LatLng, fromRotation: Float,
                      duration: Long, startDelay: Long = 0L, onComplete: (() -> Unit)? = null) {

        val currentPosition = marker.position
        // The current alpha becomes the listener's toRotation, so alpha moves from this value to
        // the fromRotation argument.
        val currentRotation = marker.alpha

        val valueAnimator = ValueAnimator()
        valueAnimator.startDelay = startDelay
        valueAnimator.duration = duration
        valueAnimator.setValues(PropertyValuesHolder.ofFloat("AnimationProgress", 0f, 1f))
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener(MarkerAnimationListener(marker, currentPosition, finalPosition,
                fromRotation, currentRotation, onComplete))
        valueAnimator.start()
    }
}
