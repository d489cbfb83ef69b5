package app.propertydetails

import r0.k.h

interface TileOverlayController : h {
    fun clear()
    fun hideOverlay()
}
