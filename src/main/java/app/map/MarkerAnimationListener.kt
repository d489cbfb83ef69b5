/*
 * Moves a map marker along the great-circle arc between two positions and blends its alpha, frame
 * by frame, from a ValueAnimator's "AnimationProgress" value. Each update converts both endpoints
 * to unit-sphere points, blends them with spherical-linear weights and converts back, then calls
 * the optional callback when progress equals exactly 1f.
 */
package app.map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MarkerAnimationListener(
        val marker: Marker,
        val fromPosition: LatLng,
        val toPosition: LatLng,
        val fromRotation: Float,
        val toRotation: Float,
        val onComplete: (() -> Unit)?
) : ValueAnimator.AnimatorUpdateListener {

    //radius assumed 1 in for lat/long to cartesian where just trying to interpolate between two places
    private fun interpolateWithOctaTransform(fraction: Double, startCoordinate: LatLng, endCoordinate: LatLng): LatLng {
        val fromLatRad = Math.toRadians(startCoordinate.latitude)
        val fromLngRad = Math.toRadians(startCoordinate.longitude)
        val toLatRad = Math.toRadians(endCoordinate.latitude)
        val toLngRad = Math.toRadians(endCoordinate.longitude)
        val cosFromLat = Math.cos(fromLatRad)
        val cosToLat = Math.cos(toLatRad)
        val omega = angleBetween(startCoordinate, endCoordinate)
        val sinOmega = Math.sin(omega)
        // sine of the angle is (almost) zero: keep the start position
        if (sinOmega < 1e-6) {
            return startCoordinate
        }
        val oneminusfractionOmega = (1 - fraction) * omega
        val fractionOmega = omega * fraction
        // At fraction 0 Afract is 1 and Bfract is 0, giving the start; at fraction 1 they swap,
        // giving the end.
        val Afract = Math.sin(oneminusfractionOmega) / sinOmega
        val Bfract = Math.sin(fractionOmega) / sinOmega
        val fromWeight = cosFromLat * Afract
        val toWeight = cosToLat * Bfract
        // Each endpoint is x=cos(lat)cos(lng), y=cos(lat)sin(lng), z=sin(lat); atan2 turns the
        // weighted sum back into degrees.
        val aggX = Math.cos(toLngRad) * toWeight + Math.cos(fromLngRad) * fromWeight
        val aggY = Math.sin(toLngRad) * toWeight + Math.sin(fromLngRad) * fromWeight
        val aggZ = Math.sin(toLatRad) * Bfract + Math.sin(fromLatRad) * Afract
        val phi3 = Math.atan2(aggZ, Math.sqrt(aggY * aggY + aggX * aggX))
        val lambda3 = Math.atan2(aggY, aggX)
        return LatLng(Math.toDegrees(phi3), Math.toDegrees(lambda3))
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animationProgress = animation.getAnimatedValue("AnimationProgress") as? Float ?: return
        val octaInterpolated = interpolateWithOctaTransform(animationProgress.toDouble(), fromPosition, toPosition)
        marker.position = octaInterpolated

        // Gives toRotation at progress 0 and fromRotation at 1; from 1 and to 0.4 at 0.5 gives
        // 0.7, applied as alpha.
        val rotation = (fromRotation - toRotation) * animationProgress + toRotation
        marker.alpha = rotation

        if (animationProgress == 1f) {
            onComplete?.invoke()
        }
    }
}
