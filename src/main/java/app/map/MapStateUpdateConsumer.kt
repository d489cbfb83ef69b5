/*
 * Ignores the emitted value and has the fragment update its map state from the GoogleMap stored at
 * construction.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import io.reactivex.functions.Consumer

class MapStateUpdateConsumer<T>(
        private val owner: SearchMapFragment,
        private val state: GoogleMap) : Consumer<T> {

    override fun accept(t: T) {
        owner.updateMapState(state)
    }
}
