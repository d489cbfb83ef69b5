/*
 * Shows each emitted location on the fragment's map service, passing the number as a float;
 * skipped when the service is null.
 */
package app.map

import android.location.Location
import io.reactivex.functions.Consumer
import kotlin.Pair

class LocationUpdateConsumer(val fragment: SearchMapFragment) : Consumer<Pair<Location, Number>> {
    override fun accept(t: Pair<Location, Number>) {
        fragment.mapService?.showLocation(t.first, t.second.toFloat())
    }

}
