/*
 * Callback that clears the selected tile overlay's cached tiles, if an overlay is selected.
 */
package app.map

class ServiceCallLambda(private val presenter: MapLayerController) : () -> Unit {
    override fun invoke() {
        presenter.selectedTileOverlay?.clearTileCache()
    }
}
