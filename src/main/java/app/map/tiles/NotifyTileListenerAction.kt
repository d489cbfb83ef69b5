/*
 * When invoked, removes the marker's holder from the controller's marker manager, and does nothing
 * while that manager is null.
 */
package app.map.tiles

import app.map.marker.BaseMarker

class NotifyTileListenerAction(
    private val owner: MapTileController,
    private val event: BaseMarker
) : () -> Unit {
    override fun invoke() {
        owner.mapMarkerManager?.removeHolder(event)
    }
}
