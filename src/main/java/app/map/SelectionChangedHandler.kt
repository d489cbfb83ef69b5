package app.map

/**
 * Called when the selected school of a school layer changes: the layer's tiles are drawn again
 * so that the selection shows.
 */
class SelectionChangedHandler(private val controller: MapLayerController) : () -> Unit {
    override fun invoke() {
        controller.selectedTileOverlay?.clearTileCache()
    }
}
