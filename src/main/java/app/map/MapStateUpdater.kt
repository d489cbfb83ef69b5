package app.map

import c.e.a.a.i.b

/**
 * Refreshes the fragment's map state from the given map.
 */
class MapStateUpdater(private val owner: SearchMapFragment, private val state: b) : b.c_2 {
    override fun a() {
        owner.updateMapState(state)
    }
}
