/*
 * Sets the MLS tile overlay's visibility to each emitted flag, if that overlay exists.
 */
package app.map

import io.reactivex.functions.Consumer

class MlsOverlayVisibilityConsumer(val controller: MapLayerController) : Consumer<Boolean> {

    override fun accept(t: Boolean?) {
        controller.mlsTileOverlay?.isVisible = t!!
    }

}
