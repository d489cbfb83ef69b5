/*
 * Deferred camera move for the Lot tab: it frames the parcel's bounding box, widened by 0.0002
 * degrees per side, with no extra pixel padding.
 */
package app.property.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

internal class LotBoundsRunnable(
        val bounds: LatLngBounds,
        val lotTabAction: PropertyDetailMapView.LotTabAction
) : Runnable {

    override fun run() {
        val paddedBounds = lotTabAction.owner.latLngBoundsWithPadding(bounds, 0.0002f)
        lotTabAction.owner.googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(paddedBounds, 0))
    }
}
