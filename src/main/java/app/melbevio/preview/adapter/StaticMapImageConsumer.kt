/*
 * Turns a street view lookup result into a map image URL and pushes it to the presenter's subject.
 * A found image is sent as MLS; otherwise a static map of the property's address is sent.
 */
package app.melbevio.preview.adapter

import app.melbevio.preview.adapter.PropertyDetailsPresenter.MapImageType
import app.melbevio.preview.adapter.PropertyDetailsPresenter.MapImageUrl
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.streetView.StreetViewImageModel
import io.reactivex.functions.Consumer

internal class StaticMapImageConsumer<T>(private val owner: PropertyDetailsPresenter, private val property: Property): Consumer<Any> {
    override fun accept(t: Any) {
        // The cast is unchecked, so any other emitted type throws ClassCastException.
        val image = t as StreetViewImageModel

        if (image.found) {
            owner.mapImageUrlSubject.onNext(MapImageUrl(MapImageType.MLS, image.url, null))
        } else {
            // The fallback builds a static map URL sized to the presenter's image width and
            // height.
            owner.mapImageUrlSubject.onNext(
                MapImageUrl(
                    MapImageType.Map,
                    owner.staticMapService.getStaticMapImageUrl(
                        property.address,
                        owner.imageWidth,
                        owner.imageHeight
                    ), null
                )
            )
        }
    }
}
