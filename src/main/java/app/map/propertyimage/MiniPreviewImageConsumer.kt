/*
 * Passes each emitted value, cast to ImageMetaData, to the mini preview card so the card loads the
 * image.
 */
package app.map.propertyimage

import app.ui.imagemeta.ImageMetaData
import com.veldavan.veldavan.common.miniPreviewCard.MiniPreviewCardView
import io.reactivex.functions.Consumer

class MiniPreviewImageConsumer<T>(private val view: MiniPreviewCardView) : Consumer<T> {
    override fun accept(t: T) {
        view.loadImage(t as ImageMetaData)
    }
}
