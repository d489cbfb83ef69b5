/*
 * Applies one MapImageUrl emission to a row's image views. It loads the optional attribution
 * image, then loads the main image. From that result it sets the spinner and the map pin
 * visibility.
 */
package app.melbevio.preview.adapter

import android.view.View
import app.crop.WhiteCropTransformation
import app.melbevio.preview.adapter.PropertyDetailsPresenter.MapImageUrl
import app.melbevio.preview.adapter.PropertyDetailsPresenter.MapImageType
import app.ui.util.loadUrl
import io.reactivex.functions.Consumer

class ImageUrlConsumer(private val views: PreviewImageViews) : Consumer<MapImageUrl> {

    override fun accept(mapImageUrl: MapImageUrl) {
        val imageUrl = mapImageUrl.stringUrl
        // A null stringUrl leaves every view untouched, including the spinner.
        if (imageUrl != null) {
            mapImageUrl.attributionUrl?.let {
                views.mlsAttributionImageView.loadUrl(it, placeholder = null)
            }
            // The main image loads with WhiteCropTransformation, and onResult reports whether
            // loading succeeded.
            views.mainImageView.loadUrl(imageUrl, WhiteCropTransformation, null,
                onResult = { success ->
                    if (success) {
                        views.imageSpinner.visibility = View.INVISIBLE

                        // MLS photos hide the map pin, while Map images show it over the picture.
                        when (mapImageUrl.type) {
                            MapImageType.MLS -> views.mapPinImageView.visibility = View.INVISIBLE
                            MapImageType.Map -> views.mapPinImageView.visibility = View.VISIBLE
                        }
                    } else {
                        // On failure the main image is cleared, the spinner is hidden and the pin
                        // is shown.
                        views.mainImageView.setImageDrawable(null)
                        views.imageSpinner.visibility = View.INVISIBLE
                        views.mapPinImageView.visibility = View.VISIBLE
                    }
                })
        }
    }
}
